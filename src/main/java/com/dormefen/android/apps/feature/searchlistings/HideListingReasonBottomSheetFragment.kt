/*
 * Shows a bottom sheet dialog that asks why a listing is being hidden, offering a chip group of
 * reasons and a free-text comment that is visible only while the sheet is expanded. The listing
 * arrives through the fragment arguments and is read in onCreate, while the listener is set
 * straight on the instance. The sheet opens collapsed, with its peek height pinned to the bottom
 * of a placeholder view. A behaviour callback then swaps which views are shown, moves the submit
 * button's constraints and blends the handle colour as the sheet slides. Submit is enabled only
 * while a chip is checked; pressing it joins the checked chip texts, passes them with the comment
 * to the view model and the listener, and dismisses the sheet.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.onTextChanged
import com.google.android.material.animation.ArgbEvaluatorCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel
import com.obrolio.android.core.entity.Listing
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class HideListingReasonBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * The key is prefixed with the class name so it cannot clash with other extras in the same
         * bundle.
         */
        private val EXTRA_LISTING = HideListingReasonBottomSheetFragment::class.java.name + ".EXTRA_LISTING"

        /**
         * The listener is stored in a plain field rather than in the bundle, so it exists only on
         * this instance, and a fragment recreated by the system gets its listing back but no
         * listener.
         */
        @JvmStatic
        fun getInstance(listing: Listing, listener: OnHideFeedbackSubmitListener? = null) =
                HideListingReasonBottomSheetFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable(EXTRA_LISTING, listing)
                            }
                        }.apply {
                            hideFeedbackSubmitListener = listener
                        }
    }

    interface OnHideFeedbackSubmitListener {
        fun onHideFeedbackSubmitted(listing: Listing, reasons: String, comment: String)
    }

    private var hideFeedbackSubmitListener: OnHideFeedbackSubmitListener? = null
    private var listing: Listing? = null

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * The view model is created lazily with the injected factory, so its first access must come
     * after injection in onAttach.
     */
    private val viewModel: ListingDetailsViewModel by viewModels(factoryProducer = { this.vmFactory })

    override fun onStart() {
        super.onStart()
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the sheet undimmed; the dialog window
        // exists by onStart.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the extra is absent, listing stays null and submit only dismisses the sheet.
            listing = it.getParcelable<Listing>(EXTRA_LISTING)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that vmFactory is set before any lifecycle work
        // touches the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.layout_hide_listing_reason, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomSheet()
        initBottomSheetListeners()

        view.findViewById<EditText>(R.id.hideListingReasonEdt)!!.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // A raw input type keeps multi-line, sentence-capitalised text while the keyboard
            // still offers the Done action set above.
            setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unchecks every reason chip so a sheet shown again from the same fragment starts empty.
        view?.findViewById<ChipGroup>(R.id.hideListingReasonsCg)!!.clearCheck()
    }

    private fun initBottomSheet() {
        // These colours replace the field defaults; they need a context, so they are read here
        // rather than at construction.
        startColor = ContextCompat.getColor(requireContext(),
                R.color.pg_grey_medium)
        endColor = ContextCompat.getColor(requireContext(), R.color.pg_white)
        (requireDialog() as BottomSheetDialog).behavior.addBottomSheetCallback(bottomSheetCallback)
        (requireDialog() as BottomSheetDialog).dismissWithAnimation = true
        (requireDialog() as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED

        // The collapsed sheet ends at the bottom of the placeholder view once it is laid out
        view?.findViewById<View>(R.id.fakedView)!!.post {
            (requireDialog() as BottomSheetDialog).behavior.apply {
                // The post waits for layout, so bottom is measured; it is in the parent's
                // coordinates, making the peek height reach the placeholder's lower edge.
                this.peekHeight = view?.findViewById<View>(R.id.fakedView)!!.bottom
            }
        }

        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.apply {
            // A MATCH_PARENT sheet container lets the expanded state fill the window.
            layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Applies the collapsed layout, with submit below the show-more button.
        resetViewState(false)
    }

    private fun initBottomSheetListeners() {
        view?.findViewById<View>(R.id.buttonClose)!!.apply {
            (this as AppCompatImageView).setOnClickListener {
                this@HideListingReasonBottomSheetFragment.dismiss()
            }
        }

        view?.findViewById<TextView>(R.id.buttonReasonShowMore)!!.apply {
            // Expanding the sheet makes the callback hide this button and reveal the comment
            // field.
            setOnClickListener {
                (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        view?.findViewById<MaterialButton>(R.id.buttonSubmit)!!.apply {
            setOnClickListener {
                listing?.let {
                    // With "Too far" and "Noisy" checked, the result is "Too far, Noisy".
                    val reasons = view?.findViewById<ChipGroup>(R.id.hideListingReasonsCg)?.run {
                        children
                            .toList()
                            .filter { (it as Chip).isChecked }
                            .joinToString(", ") { (it as Chip).text }

                    } ?: ""

                    // The view model takes the comment before the reasons, while the listener
                    // below takes the reasons before the comment.
                    viewModel.giveReviewForHide(listing?.id.toString(),
                            view?.findViewById<TextInputEditText>(R.id.hideListingReasonEdt)!!.text.toString(),
                            reasons)
                    hideFeedbackSubmitListener?.onHideFeedbackSubmitted(it,
                            reasons,
                            view?.findViewById<TextInputEditText>(R.id.hideListingReasonEdt)!!.text.toString())
                }
                // Dismisses whether or not a listing was present.
                this@HideListingReasonBottomSheetFragment.dismiss()
            }
        }

        view?.findViewById<EditText>(R.id.hideListingReasonEdt)!!.apply {
            // Editing the comment only re-evaluates the chip check, so the comment never decides
            // whether submit is enabled.
            onTextChanged {
                view?.findViewById<MaterialButton>(R.id.buttonSubmit)!!.isEnabled =
                        view?.findViewById<ChipGroup>(R.id.hideListingReasonsCg)!!.checkedChipIds.isNotEmpty()
            }
        }

        view?.findViewById<ViewGroup>(R.id.hideListingReasonsCg)!!.apply {
            children.forEach { child ->
                (child as Chip).let {
                    // A click listener reads checkedChipIds after the toggle, so submit turns off
                    // once the last chip is unchecked.
                    it.setOnClickListener {
                        view?.findViewById<MaterialButton>(R.id.buttonSubmit)!!.isEnabled =
                                view?.findViewById<ChipGroup>(R.id.hideListingReasonsCg)!!.checkedChipIds.isNotEmpty()
                    }

                    // Checking a chip can change the layout height; while collapsed, the peek is
                    // re-measured after layout and the state is reapplied so the sheet still ends
                    // at the placeholder.
                    it.setOnCheckedChangeListener { _, _ ->
                        if ((dialog as BottomSheetDialog).behavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            view?.findViewById<View>(R.id.fakedView)!!.post {
                                (requireDialog() as BottomSheetDialog).behavior.apply {
                                    this.peekHeight = view?.findViewById<View>(R.id.fakedView)!!.bottom
                                    (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * These are placeholders until initBottomSheet loads the resource colours.
     */
    private var startColor: Int = Color.parseColor("#CCCCCC")
    private var endColor: Int = Color.WHITE
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            view?.findViewById<View>(R.id.buttonReasonShowMore)!!.apply {
                // Show-more is needed only while the sheet is not fully expanded.
                visibility = if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            view?.findViewById<View>(R.id.hideListingReasonTil)!!.apply {
                visibility = if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            // Other states, such as dragging or settling, leave the submit constraints as they
            // are.
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> resetViewState(true)
                BottomSheetBehavior.STATE_COLLAPSED -> resetViewState(false)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Blend the handle colour as the sheet moves between collapsed and expanded
            val animatedProgress = (slideOffset + 1) / 2.0f
            val pairOfColor = ArgbEvaluatorCompat.getInstance().evaluate(animatedProgress,
                    startColor,
                    endColor)
            // evaluate returns a boxed Integer, which is unwrapped here to pass as a colour int.
            view?.findViewById<View>(R.id.bottomsheetHandle)!!.setBackgroundColor((pairOfColor as Number).toInt())
        }

    }

    private fun resetViewState(isSet: Boolean) {
        // The delayed transition animates the constraint change made below.
        TransitionManager.beginDelayedTransition(view?.findViewById<ViewGroup>(R.id.hideListingReasonBottomSheet)!!)
        view?.findViewById<View>(R.id.buttonSubmit)!!.apply {
            val hideBottomSheetLayoutParams = (layoutParams as ConstraintLayout.LayoutParams)
            hideBottomSheetLayoutParams.apply {
                // Expanded pins the button to the parent's bottom with no top anchor; collapsed
                // hangs it under show-more with no bottom anchor.
                topToBottom = if (isSet) ConstraintLayout.LayoutParams.UNSET else view?.findViewById<TextView>(R.id.buttonReasonShowMore)!!.id
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = if (isSet) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
                // Reassigning layoutParams requests a new layout so the changed constraints take
                // effect.
                layoutParams = this
            }
        }
    }
}
