/*
 * A bottom sheet where the user picks reasons for an upvote or downvote on a listing, adds
 * optional text and, for a downvote, can ask to hide the listing. The sheet reads the listing,
 * vote type and customer id from its arguments, builds one chip per reason, and on submit turns
 * the checked chips into a ListingFeedback. When hiding is requested it calls the view model's
 * hide first and submits the feedback only once the hide result comes back; otherwise it submits
 * at once. The feedbackRequest and hiddenRequest fields carry the pending request between those
 * steps. A feedbackSubmitted result notifies the listener, sends analytics and dismisses the
 * sheet.
 */
package com.dormefen.android.apps.feature.listing

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.extensions.onTextChanged
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.util.Analytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel
import com.obrolio.android.core.SingleEvent
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.ListingFeedback
import com.obrolio.android.core.entity.ListingFeedback.NegativeReview
import com.obrolio.android.core.entity.ListingFeedback.PositiveReview
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Callers use getInstance; the public constructor lets the fragment manager recreate the sheet. The
 * listener is held in a field, not in the arguments bundle, so a recreated sheet has none.
 */
class RateListingReasonBottomSheetFragment : FullScreenBottomSheetDialog() {

    /**
     * The constant's name, not its value, goes into the chip keys; the whole enum is stored in the
     * arguments as a Serializable.
     */
    enum class Type(val value: String) {
        POSITIVE("upvote"),
        NEGATIVE("downvote")
    }

    companion object {

        /**
         * Each key is prefixed with the class name, so it does not collide with other entries in
         * the same bundle.
         */
        private val EXTRA_LISTING = RateListingReasonBottomSheetFragment::class.java.name + ".EXTRA_LISTING"
        private val EXTRA_TYPE = RateListingReasonBottomSheetFragment::class.java.name + ".EXTRA_TYPE"
        private val EXTRA_CUSTOMER_ID = RateListingReasonBottomSheetFragment::class.java.name + ".EXTRA_CUSTOMER_ID"

        /**
         * The listener is optional; with null, submit and cancel still work but nobody is told.
         */
        @JvmStatic
        fun getInstance(type: Type, customerId: String, listing: Listing, listener: OnRateFeedbackSubmitListener? = null) =
            RateListingReasonBottomSheetFragment().apply {
                arguments = bundleOf(
                    EXTRA_LISTING to listing,
                    EXTRA_TYPE to type,
                    EXTRA_CUSTOMER_ID to customerId
                )
                hideFeedbackSubmitListener = listener
            }
    }

    /**
     * Set by the injection in onAttach and read lazily by the viewModels delegate, so the view
     * model must not be touched before onAttach.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var remoteConfigUtil: RemoteConfigUtil

    interface OnRateFeedbackSubmitListener {
        fun onFeedbackSubmitted(feedback: ListingFeedback)
        fun onCancel()
    }

    /**
     * One selectable reason: the vote type, the review enum value it stands for, and the localized
     * label shown on the chip.
     */
    class ChipModel(
        val type: Type,
        val review: ListingFeedback.Review,
        val name: String
    )

    /**
     * Scoped to this fragment, so its LiveData results reach only this sheet.
     */
    private val viewModel by viewModels<ListingDetailsViewModel> { vmFactory }

    private var hideFeedbackSubmitListener: OnRateFeedbackSubmitListener? = null
    /**
     * Set before dismiss in onFeedbackSubmitted, so onDismiss can tell a finished submission from
     * a cancel.
     */
    private var isSubmitted: Boolean = false
    private var listing: Listing? = null
    /**
     * Keyed by the same string stored as each chip's tag, which is how onSubmit maps checked chips
     * back to reviews.
     */
    private var chipValues: Map<String, ChipModel>? = null

    /**
     * The feedback built on the last submit; kept so it can be sent later, after the hide result
     * arrives or from the limit dialog.
     */
    private var feedbackRequest: ListingFeedback? = null
    /**
     * Null before any submit and for upvotes; true only while a downvote asked to hide the
     * listing, which is what makes onFeedbackException call restoreListing.
     */
    private var hiddenRequest: Boolean? = null

    /**
     * As soon as a drag starts, the state is forced back to expanded, so dragging does not
     * collapse the sheet.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
    /**
     * The cast fails if the dialog is null or is not a BottomSheetDialog, so this is only read
     * while the dialog exists.
     */
    private val sheetBehavior: BottomSheetBehavior<FrameLayout>
        get() = (dialog as BottomSheetDialog).behavior

    /**
     * Built on first use, which happens in onCreate when arguments exist; remoteConfigUtil has
     * been injected by then. The trackable context reports the search results screen's name
     * together with the host activity's referral and campaign.
     */
    private val eventBuilder by lazy {
        AnalyticsEventBuilder(remoteConfigUtil)
            .withTrackableContext(object : Analytics.TrackableContext {
                override fun getName() = SearchResultsListFragment::class.java.simpleName
                override fun getReferral() = baseActivity?.trackableContext?.referral
                override fun getCampaign() = baseActivity?.trackableContext?.campaign
            })
    }

    /**
     * Null when detached; the cast throws if the host activity is of another type.
     */
    val baseActivity: GuruActivity?
        get() = activity as GuruActivity?

    private fun initChips(type: Type) {
        // Any old chips are removed first, so calling this again does not duplicate them; chips
        // are added in the map's iteration order.
        chipValues = getChipModels(requireContext(), type)
        view?.findViewById<ChipGroup>(R.id.voteListingReasonsCg)?.removeAllViews()
        chipValues?.forEach { (key, model) ->
            view?.findViewById<ChipGroup>(R.id.voteListingReasonsCg)?.addView(createChip(key, model))
        }
    }

    /**
     * Walks the tree recursively and toggles only leaf views; ViewGroups keep their own enabled
     * state, and a root that is not a ViewGroup is left unchanged.
     */
    private fun setViewsEnabled(enable: Boolean, v: View? = view) {
        if (v == null) return
        if (v is ViewGroup) {
            for (i in 0 until v.childCount) {
                val child = v.getChildAt(i)
                if (child is ViewGroup) {
                    setViewsEnabled(enable, child)
                } else {
                    child.isEnabled = enable
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Removes the dim layer, so the screen behind the sheet is not darkened.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, listing stays null and the analytics builder gets no listing.
        arguments?.let {
            listing = it.getParcelable(EXTRA_LISTING)
            eventBuilder.withListing(listing)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_vote_listing_reason, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are registered before the type check, so they are in place even on the
        // path where a missing type argument makes the sheet dismiss itself at once.
        viewModel.feedbackSubmitted.observe(viewLifecycleOwner) { feedback ->
            onFeedbackSubmitted(feedback)
        }

        viewModel.hiddenListingSuccess.observe(viewLifecycleOwner) { event ->
            onHiddenListingResult(event)
        }

        viewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            onFeedbackException()
        }

        (arguments?.getSerializable(EXTRA_TYPE) as? Type)?.let { ratingType ->
            initBottomSheet()
            // Chips must exist before initBottomSheetListeners, since it attaches click listeners
            // only to the chips present at that moment.
            initChips(ratingType)
            initBottomSheetListeners(ratingType)

            requireView().findViewById<TextView>(R.id.voteUpListingReasonSubtitle).setText(getSubtitle(ratingType))
            requireView().findViewById<TextInputEditText>(R.id.voteListingReasonEdt).apply {
                imeOptions = EditorInfo.IME_ACTION_DONE
                setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            }

            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } ?: dismissAllowingStateLoss()
    }

    /**
     * Runs for any exception from the view model. If this submission first hid the listing, the
     * listing is restored, so a failed submit does not leave it hidden.
     */
    private fun onFeedbackException() {
        setLoading(false)

        if (hiddenRequest == true && listing != null) {
            viewModel.restoreListing(listing?.id.toString())
        }
        Toast.makeText(requireContext(), R.string.error_vote_request, Toast.LENGTH_SHORT).show()
    }

    /**
     * The chip selection is cleared on every dismissal; onCancel fires only if no feedback was
     * submitted.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isSubmitted) {
            hideFeedbackSubmitListener?.onCancel()
        }
        requireView().findViewById<ChipGroup>(R.id.voteListingReasonsCg).clearCheck()
    }

    /**
     * While loading, the spinner replaces the submit button and every leaf view is disabled; false
     * reverses both.
     */
    private fun setLoading(isLoading: Boolean) {
        requireView().findViewById<View>(R.id.voteLoading).visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
        requireView().findViewById<View>(R.id.buttonSubmit).visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        setViewsEnabled(!isLoading)
    }

    private fun onFeedbackSubmitted(feedback: ListingFeedback) {
        // Must come before dismiss, which triggers onDismiss and reads this flag.
        isSubmitted = true
        hideFeedbackSubmitListener?.onFeedbackSubmitted(feedback)
        trackFeedbackSubmitReason(feedback)

        if (hiddenRequest == true) {
            trackFeedbackHideListing()
        }
        dismiss()
    }

    /**
     * Result of the hide call; a handled or null event is ignored. Content false shows the limit
     * dialog and ends loading; content true goes on to submit the stored feedback.
     */
    private fun onHiddenListingResult(result: SingleEvent<Boolean>?) {
        (result?.getContentIfNotHandled()?.not() ?: return).let { listingNotLimitReached ->
            if (listingNotLimitReached) {
                // With no listing, the dialog is skipped and loading is left on.
                showHideListingError(listing ?: return)
                setLoading(false)
            } else {
                submitFeedbackRequest()
            }
        }
    }

    /**
     * Expanded, fit to contents and skipping the collapsed state, the sheet opens fully and never
     * rests half open.
     */
    private fun initBottomSheet() {
        (requireDialog() as BottomSheetDialog).run {
            behavior.addBottomSheetCallback(bottomSheetCallback)
            setDismissWithAnimation(true)
        }
        sheetBehavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isFitToContents = true
            skipCollapsed = true
        }

        // The design bottom sheet container is stretched to the full parent height; if it has no
        // layout params, nothing changes.
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        val bottomSheetLayoutParams = bottomSheet?.layoutParams ?: return
        bottomSheetLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun initBottomSheetListeners(type: Type) {
        requireView().findViewById<AppCompatImageView>(R.id.buttonClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.buttonSubmit).setOnClickListener {
            onSubmit()
        }

        // Only the chip count is checked, so typing text alone never enables submit; at least one
        // chip must be checked.
        requireView().findViewById<EditText>(R.id.voteListingReasonEdt).onTextChanged {
            requireView().findViewById<MaterialButton>(R.id.buttonSubmit).isEnabled =
                requireView().findViewById<ChipGroup>(R.id.voteListingReasonsCg).checkedChipIds.size > 0
        }

        requireView().findViewById<ChipGroup>(R.id.voteListingReasonsCg).children.forEach {
            (it as Chip).setOnClickListener {
                requireView().findViewById<MaterialButton>(R.id.buttonSubmit).isEnabled =
                    requireView().findViewById<ChipGroup>(R.id.voteListingReasonsCg).checkedChipIds.size > 0
            }
        }

        // only show the hide listing option if:
        // 1. listing is not hidden
        // 2. type is down
        val shouldShowHideListingOption = listing?.isHidden?.not() == true && type == Type.NEGATIVE
        // A listing whose isHidden is null also hides the checkbox, since null.not() is not true.
        requireView().findViewById<View>(R.id.voteHideListingCheckbox).visibility =
            if (shouldShowHideListingOption) View.VISIBLE else View.GONE
    }

    /**
     * Loading starts first; every early return below leaves it on.
     */
    private fun onSubmit() {
        setLoading(true)

        val chipValues = chipValues ?: return
        val ratingType = arguments?.getSerializable(EXTRA_TYPE) as? Type ?: return
        val listing = listing ?: return
        // Each checked chip's tag is looked up in chipValues; a tag with no entry is dropped, not
        // counted.
        val rateReviewSeqs =
            view?.findViewById<ChipGroup>(R.id.voteListingReasonsCg)?.children?.filter { it is Chip && it.isChecked }
                ?.mapNotNull { chipValues[(it as Chip).tag.toString()]?.review } ?: return

        when (ratingType) {
            Type.POSITIVE -> {
                // The cast holds because chipValues was built for this same type, so every review
                // here belongs to the matching enum.
                val rateReviews = rateReviewSeqs.map { it as ListingFeedback.PositiveReview }.toList()
                val answer =
                    requireView().findViewById<TextInputEditText>(R.id.voteListingReasonEdt).text.toString()
                submitFeedback(listing, true, rateReviews, null, answer, null)
            }
            Type.NEGATIVE -> {
                val rateReviews = rateReviewSeqs.map { it as ListingFeedback.NegativeReview }.toList()
                val answer =
                    requireView().findViewById<TextInputEditText>(R.id.voteListingReasonEdt).text.toString()
                // The checkbox is read even when it is gone, so its checked state counts however
                // it was set.
                val isHidden = requireView().findViewById<CheckBox>(R.id.voteHideListingCheckbox).isChecked
                submitFeedback(listing, false, null, rateReviews, answer, isHidden)
            }
        }
    }

    /**
     * Returns silently if no customer id argument exists. A null review list becomes an empty
     * list, so an upvote carries no negative reviews and a downvote no positive ones.
     */
    private fun submitFeedback(
        listing: Listing,
        isLiked: Boolean,
        rateReviewPositive: List<ListingFeedback.PositiveReview>?,
        rateReviewNegative: List<ListingFeedback.NegativeReview>?,
        answer: String,
        isHidden: Boolean?
    ) {
        val customerId = arguments?.getString(EXTRA_CUSTOMER_ID) ?: return
        val feedback = ListingFeedback(
            null,
            listing.id,
            customerId,
            listing.agent?.id,
            isLiked,
            rateReviewPositive ?: emptyList(),
            rateReviewNegative ?: emptyList(),
            answer,
            null
        )

        // Stored before either branch, because the hide path sends this feedback only later, from
        // the hide result or the dialog.
        feedbackRequest = feedback
        hiddenRequest = isHidden

        // Only an explicit true takes the hide path; null (upvote) and false submit straight away.
        if (isHidden == true) {
            viewModel.hide(listing.id.toString(), System.currentTimeMillis())
        } else {
            submitFeedbackRequest()
        }
    }

    @SuppressLint("InflateParams")
    private fun createChip(tag: String, model: ChipModel): Chip {
        // Inflated with no parent, so the ChipGroup applies its own layout params when it adds the
        // chip; the tag is the chipValues key.
        return (LayoutInflater.from(requireContext()).inflate(R.layout.item_vote_listing_chip, null) as Chip)
            .apply {
                text = model.name
                this.tag = tag
            }
    }

    /**
     * Builds the map from every enum value of the chosen type, in declaration order. A value with
     * no string resource gets an empty label and is filtered out, so it gets no chip.
     */
    private fun getChipModels(context: Context, type: Type): Map<String, ChipModel> {
        val reviews = when (type) {
            Type.POSITIVE -> PositiveReview.values().toList() to mapOf(
                PositiveReview.GOOD_QUALITY_PHOTO to R.string.reason_good_quality_photo,
                PositiveReview.COMPLETE_INFO to R.string.reason_complete_info,
                PositiveReview.UPDATED_TRANSACTION_HISTORY to R.string.reason_updated_transaction_history,
                PositiveReview.OTHERS to R.string.reason_others
            )
            Type.NEGATIVE -> NegativeReview.values().toList() to mapOf(
                NegativeReview.PHOTO_QUALITY to R.string.reason_photo_quality,
                NegativeReview.LOCATION_INFO to R.string.reason_location_info,
                NegativeReview.PRICE_INFO to R.string.reason_price_info,
                NegativeReview.ADD_FLOOR_PLAN to R.string.reason_add_floor_plan,
                NegativeReview.TRANSACTION_HISTORY to R.string.reason_transaction_history,
                NegativeReview.AGENT_RESPONSIVENESS to R.string.reason_agent_responsiveness,
                NegativeReview.AVAILABILITY_STATUS to R.string.reason_availability_status,
                NegativeReview.OTHERS to R.string.reason_others
            )
        }

        // The key is type name, underscore, then review key: a negative review whose key is k maps
        // to NEGATIVE_k. If two reviews share a key, the later one replaces the earlier in the
        // map.
        return reviews.first.asSequence()
            .map { review -> ChipModel(type, review, reviews.second[review]?.let {
                context.getString(
                    it
                )
            } ?: "") }
            .filter { it.name.isNotBlank() }
            .map { "${it.type.name}_${it.review.key}" to it }.toMap()
    }

    private fun getSubtitle(type: Type) = when (type) {
        Type.POSITIVE -> R.string.vote_up_listing_reason_subtitle
        Type.NEGATIVE -> R.string.vote_down_listing_reason_subtitle
    }

    /**
     * Shown when the hide limit is reached. Cancel only closes the dialog, so the sheet stays open
     * with loading already off; the warning is tracked whether or not the dialog could be shown.
     */
    private fun showHideListingError(listing: Listing) {
        baseActivity?.apply {
            alertDialogBuilder
                .setTitle(R.string.cant_hide_this_property)
                .setMessage(R.string.listing_feedback_hide_limit_description)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.proceed_voting) { _, _ ->
                    hiddenRequest = false
                    // Clearing hiddenRequest first means a later exception will not call
                    // restoreListing for a hide that never happened.
                    submitFeedbackRequest()
                }
                .create()
                .show()
        }

        trackHideListingMaxLimitWarningShown(listing)
    }

    /**
     * Does nothing if no feedback has been built yet.
     */
    private fun submitFeedbackRequest() {
        val feedback = feedbackRequest ?: return
        viewModel.submitFeedback(feedback)
    }

    private fun trackFeedbackHideListing() {
        baseActivity?.let {
            eventBuilder.sendListingFeedbackHideListing(it)
        }
    }

    private fun trackHideListingMaxLimitWarningShown(listing: Listing) {
        baseActivity?.let {
            // Both tracking calls need a host activity and do nothing without one.
            eventBuilder.sendHideListingMaxLimitWarningShown(context, listing)
        }
    }

    private fun trackFeedbackSubmitReason(feedback: ListingFeedback) {
        baseActivity?.let {
            val reasons =
                if (feedback.isLiked) {
                    // The list matching isLiked is joined with the default comma-and-space
                    // separator: keys a and b become "a, b".
                    feedback.reviewPositive.joinToString { it.key }
                } else {
                    feedback.reviewNegative.joinToString { it.key }
                }
            eventBuilder.sendListingFeedbackSubmitReason(context, reasons, feedback.reviewString)
        }
    }

}
