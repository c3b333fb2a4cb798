/*
 * Shows one property listing's detail page inside the base details screen, using either a
 * normal-listing layout or a developer-project layout with selectable unit types. The listing
 * observer stores the loaded listing in details. setupDetails fills the page sections, and
 * bindDetails starts one-off requests for a mortgage estimate and for similar listings. Those two
 * results, the shortlist flag and a mortgage-tracking flag are kept in fields and written to the
 * instance-state Bundle, so they survive recreation. Injection and the view-model observers are
 * set up in onAttach; a local broadcast receiver for login and logout lives from onCreate to
 * onDestroy. Login, mortgage and vote flows come back through onActivityResult, keyed by request
 * code.
 */
package com.dormefen.android.apps.feature.listing

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.analytics.ECommerceEventBuilder
import com.dormefen.android.apps.analytics.Lead
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder
import com.dormefen.android.apps.config.RemoteConfigConstants
import com.dormefen.android.apps.extensions.contactShortMessage
import com.dormefen.android.apps.extensions.createLdpTags
import com.dormefen.android.apps.extensions.createTagsWithPropertyTypes
import com.dormefen.android.apps.extensions.distanceM
import com.dormefen.android.apps.extensions.getBasicInfo
import com.dormefen.android.apps.extensions.getContactInfo
import com.dormefen.android.apps.extensions.getGalleryMediaCount
import com.dormefen.android.apps.extensions.sharedUrl
import com.dormefen.android.apps.extensions.walkingTime
import com.dormefen.android.apps.feature.commute.utils.isCommuteWidgetAvailable
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment
import com.dormefen.android.apps.feature.listing.NewDetailsFragment.Row
import com.dormefen.android.apps.feature.mortgage.MortgageActivity
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity
import com.dormefen.android.apps.feature.searchlistings.HideListingReasonBottomSheetFragment
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment
import com.dormefen.android.apps.http.ListingSearchRequest
import com.dormefen.android.apps.http.MortgageCalculatorRequest
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.models.MortgageItem
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchResultItem
import com.dormefen.android.apps.models.SearchResultItems
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.ListingsActivity
import com.dormefen.android.apps.ui.PopUpActivity
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment
import com.dormefen.android.apps.ui.agents.ContactFragmentDelegate
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment
import com.dormefen.android.apps.ui.authenticate.ShortlistLoginFragment
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.listings.SimilarPropertiesAdapter
import com.dormefen.android.apps.ui.map.LocationMapFragment
import com.dormefen.android.apps.ui.map.NearbyMapActivity
import com.dormefen.android.apps.ui.search.PropertySearchActivity
import com.dormefen.android.apps.ui.webpage.WebPageActivity
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.DeepLinkBuilder
import com.dormefen.android.apps.util.IntentUtil
import com.dormefen.android.apps.util.LeadUtils
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.MathUtils
import com.dormefen.android.apps.util.PhoneNumberUtils
import com.dormefen.android.apps.util.PreferencesUtil
import com.dormefen.android.apps.util.SessionManager
import com.dormefen.android.apps.util.SpaceDecorator
import com.dormefen.android.apps.util.ViewUtils
import com.dormefen.android.apps.widget.ContactView
import com.dormefen.android.apps.widget.CustomToast
import com.dormefen.android.apps.widget.ExpandableLinearLayout
import com.dormefen.android.apps.widget.FeedbackToggleGroup
import com.obrolio.android.analytics.models.LeadType
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.ListingFeedback
import com.obrolio.android.network.exception.NotFoundException
import com.obrolio.android.network.exception.UnauthorisedException
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.new_listing_details_fragment.*
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject

class ListingDetailsFragment : NewDetailsFragment(),
    SimilarPropertiesAdapter.OnClickListener,
    LocationMapFragment.OnMapClickListener {

    /**
     * These fields are filled by AndroidSupportInjection.inject in onAttach. They must not be read
     * before then, and that includes the viewModel delegate, which needs vmFactory.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var loopaAnalyticsBuilder: LoopaAnalyticsBuilder
    @Inject
    lateinit var intentUtil: IntentUtil
    @Inject
    lateinit var animUtils: AnimUtils

    /**
     * The view model is created lazily on first access. Its first access is initViewModel, which
     * onAttach calls only after injection.
     */
    private val viewModel: ListingDetailsViewModel by viewModels { vmFactory }
    private lateinit var broadcastReceiver: BroadcastReceiver

    private lateinit var region: String

    /**
     * Read from the arguments in onCreate. When true, the page sits among several pages, and
     * toolbar setup, view tracking and the similar-listings section wait until this page is the
     * one the user sees.
     */
    private var isInfiniteScrollMode = false
    /**
     * Stays null until the similar-listings request returns. Being non-null stops
     * fetchSimilarListing from asking again, and the list is saved and restored across recreation.
     */
    private var similarListings: ArrayList<SearchResultItem>? = null
    /**
     * The mortgage estimate shown in the finance section. It is replaced when the mortgage screen
     * returns a result, and a non-null value stops fetchMortgageItem from requesting another.
     */
    private var mortgageItem: MortgageItem? = null
    /**
     * Makes sure the mortgage-selected event is sent at most once per page, even after the
     * fragment is recreated, because this flag is saved in the instance state.
     */
    private var mortgageViewTracked: Boolean = false
    /**
     * Set as a side effect of hasAgentAccount when a matching account is found. The agent menu
     * action then uses it to build its deep link.
     */
    private var agentUserId: String? = null
    private lateinit var photoVPAdapter: PhotoViewPagerAdapter
    private lateinit var projectListingsAdapter: ProjectListingsAdapter

    /**
     * Called by the hide-reason bottom sheet after a reason is submitted. Posting true to isHidden
     * lets the isHidden observer switch the hide and restore buttons and the status view.
     */
    private val hideListingFeedbackSubmitListener = object :
        HideListingReasonBottomSheetFragment.OnHideFeedbackSubmitListener {
        override fun onHideFeedbackSubmitted(
            listing: Listing,
            reason: String,
            hideOtherReasonfreetext: String
        ) {
            listing.isHideFeedbackSubmitted = true
            viewModel.isHidden.postValue(true)
            Toast.makeText(
                requireContext(),
                R.string.feedback_submitted_toast,
                Toast.LENGTH_SHORT
            ).show()
            eventBuilder?.sendHideListingReasonSubmitted(
                context,
                listing,
                reason,
                hideOtherReasonfreetext
            )
        }
    }

    /**
     * Returns true unless the page is in infinite-scroll mode and not currently the one the user
     * sees. Gated work is repeated later through onViewVisible.
     */
    private fun isVisibleCompletely(): Boolean {
        return !isInfiniteScrollMode || userVisibleHint
    }

    /**
     * Picks one of three layouts. Commercial listings hide beds, baths and the bullet between
     * them. Room rentals and studios show only the beds text, with no icon. All other listings
     * show each count only when it is above zero.
     */
    private fun bindBedsAndBaths(listing: Listing) {
        when {
            listing.isCommercial -> {
                // neither beds nor baths should be showed for commercial listing
                listingBaths.isVisible = false
                listingBeds.isVisible = false
                bulletDelimiterBedBath.isVisible = false
            }
            listing.isRoomRentalOrStudio() -> {
                listingBaths.isVisible = false
                listingBeds.setIconDrawable(0, 0, 0, 0)
                val hasBeds = !listing.bedsText.isNullOrEmpty()
                listingBeds.text = listing.bedsText
                listingBeds.isVisible = hasBeds
                bulletDelimiterBedBath.isVisible = hasBeds
            }
            else -> {
                listingBaths.text = listing.bathsCount?.toString()
                listingBaths.isVisible = (listing.bathsCount ?: 0) > 0
                listingBeds.setIconDrawable(
                    iconEnd = R.drawable.ic_bed_black
                )
                listingBeds.text = listing.bedsCount?.toString()
                listingBeds.isVisible = (listing.bedsCount ?: 0) > 0
                // The bullet is shown when at least one side is shown. For example, 3 beds and 0
                // baths shows "3" with no bullet gap on the baths side.
                bulletDelimiterBedBath.isVisible = listingBaths.isVisible || listingBeds.isVisible
            }
        }
    }

    /**
     * Hides the badge for a count of zero or less, so empty media types take no space.
     */
    private fun bindMediaCount(view: TextView, count: Int) {
        view.text = count.toString()
        view.isVisible = count > 0
    }

    /**
     * The price-type tag is made visible only when priceType is present.
     */
    private fun bindNormalListingHeader(listing: Listing) {
        detailsTvTitleNormal.text = listing.localizedTitle
        detailsTvPrice.text = listing.prettyPrice
        if (listing.priceType != null) {
            detailsTvPriceTag.isVisible = true
            detailsTvPriceTag.text = listing.priceType
        }
    }

    /**
     * Builds a new gallery adapter every time. The four counts come from getGalleryMediaCount in
     * this order: photos, floor plans, videos, virtual tours. The whole count strip is hidden when
     * all four are zero.
     */
    private fun bindNormalListingImages(listing: Listing) {
        photoVPAdapter = PhotoViewPagerAdapter(listing, animUtils)
        // load view pager items
        detailsLayoutGalleryNormal.adapter = photoVPAdapter
        // load count
        val photoCount: Int
        val floorPlanCount: Int
        val videoCount: Int
        val videoTourCount: Int
        listing.getGalleryMediaCount().let {
            photoCount = it[0]
            floorPlanCount = it[1]
            videoCount = it[2]
            videoTourCount = it[3]
        }

        bindMediaCount(normalMediaPhotoCount, photoCount)
        bindMediaCount(normalMediaFloorPlanCount, floorPlanCount)
        bindMediaCount(normalMediaVideoCount, videoCount)
        bindMediaCount(normalMediaVirtualTourCount, videoTourCount)
        layoutNormalMediaCount.isGone =
            photoCount + floorPlanCount + videoCount + videoTourCount == 0
    }

    /**
     * Same steps as bindNormalListingImages, but for the project layout's gallery and count views.
     * It is called again whenever the selected unit type changes, so the gallery follows the
     * chosen unit type.
     */
    internal fun bindProjectListingImages(listing: Listing) {
        photoVPAdapter = PhotoViewPagerAdapter(listing, animUtils)
        // load view pager items
        detailsLayoutGalleryProject.adapter = photoVPAdapter
        // load count
        val photoCount: Int
        val floorPlanCount: Int
        val videoCount: Int
        val videoTourCount: Int
        listing.getGalleryMediaCount().let {
            photoCount = it[0]
            floorPlanCount = it[1]
            videoCount = it[2]
            videoTourCount = it[3]
        }

        bindMediaCount(projectMediaPhotoCount, photoCount)
        bindMediaCount(projectMediaFloorPlanCount, floorPlanCount)
        bindMediaCount(projectMediaVideoCount, videoCount)
        bindMediaCount(projectMediaVirtualTourCount, videoTourCount)
        layoutProjectMediaCount.isGone =
            photoCount + floorPlanCount + videoCount + videoTourCount == 0
    }

    /**
     * Rebuilds the key-value rows for the current region's tag list. The container is cleared
     * first, because this runs again each time the project unit type changes and rows would
     * otherwise pile up.
     */
    internal fun bindPropertyDetails(listing: Listing) {
        detailsTvTitle3.text = listing.localizedTitle
        if (listing.fullAddress.isNullOrEmpty()) {
            detailsTvAddress.isVisible = false
        } else {
            detailsTvAddress.text = listing.fullAddress
        }

        property_details.removeAllViews()
        for (tag in visibleTags) {
            // Only rows that pass isNewProject get their extra tag resource. That needs the
            // unified-search flag, a new-launch listing, and a row whose tagResId is not -1.
            if (isNewProject(listing, tag)) {
                property_details.addItem(
                    tag.labelStringResId,
                    listing.getBasicInfo(tag.labelResId, requireContext()),
                    tag.tagResId
                )
            } else {
                property_details.addItem(
                    tag.labelStringResId,
                    listing.getBasicInfo(tag.labelResId, requireContext())
                )
            }
        }
    }

    /**
     * Looks up floor and land areas in maps keyed by a unit string taken from resources. Each area
     * that has a pretty text is joined with ", ". The land entry is wrapped in the land-area
     * format string.
     */
    private fun bindSize(listing: Listing) {
        val floorAreaUnit = getString(R.string.API_FLOOR_AREA_UNIT_PARA)
        val listingFloorArea = listing.floorArea
            ?.get(floorAreaUnit)
        val listingLandArea = listing.landArea
            ?.get(floorAreaUnit)
        val sizes = mutableListOf<String>()

        if (listingFloorArea != null) {
            val area = listingFloorArea.prettyArea
            if (area != null) sizes.add(area)
        }
        if (listingLandArea != null) {
            val area = listingLandArea.prettyArea
            if (area != null) sizes.add(getString(R.string.search_results_land_area_format, area))
        }

        listingArea.text = sizes.joinToString(separator = ", ")
        // For landed listings in region "sg", the price-per-area line shows only the land figure,
        // and the bullet appears only when land area exists. Everywhere else, floor and land
        // figures are joined just like the sizes.
        if (region == "sg" && listing.isLanded()) {
            bulletDelimiterPsf.isVisible = listingLandArea != null
            listingPsf.text = listingLandArea?.prettyPricePerArea
        } else {
            val pricesPerArea = mutableListOf<String>()
            if (listingFloorArea != null) {
                val area = listingFloorArea.prettyPricePerArea
                if (area != null) pricesPerArea.add(area)
            }
            if (listingLandArea != null) {
                val area = listingLandArea.prettyPricePerArea
                if (area != null) {
                    pricesPerArea.add(getString(R.string.search_results_land_area_format, area))
                }
            }

            bulletDelimiterPsf.isVisible = pricesPerArea.isNotEmpty()
            listingPsf.text = pricesPerArea.joinToString(", ")
        }
    }

    /**
     * Clears old tag views before inflating new ones. Highlighted tags use a different item
     * layout. It returns without adding anything when the fragment has no context.
     */
    private fun bindNormalListingTags(listing: Listing) {
        detailsLayoutTagsNormal.removeAllViews()
        val context = context ?: return

        listing.createLdpTags(context, region).forEach { searchResultTag ->
            val inflater = LayoutInflater.from(context)
            val layoutRes = if (searchResultTag.isHighlighted) {
                R.layout.item_search_result_highlighted_tag
            } else {
                R.layout.item_search_result_tag
            }
            val tagView = inflater.inflate(layoutRes, detailsLayoutTagsNormal, false) as TextView
            tagView.text = searchResultTag.text

            detailsLayoutTagsNormal.addView(tagView)
        }
    }

    /**
     * The headline comes from the unit type whose unitTypeId matches the listing's
     * selectedUnitTypeId. It is null when there is no match, so selectedUnitTypeId has to be set
     * before this runs.
     */
    internal fun bindProjectListingHeader(listing: Listing) {
        animUtils.fadeInImage(context, detailsImgAgent, listing.projectLogo)
        detailsTvTitleProject.text = listing.localizedTitle
        detailsTvHeadline.text = listing.unitTypes.firstOrNull {
            it.unitTypeId == listing.selectedUnitTypeId
        }?.localizedHeadline
        detailsTvUnitTypesTitle.text = getString(R.string.label_unit_types_in, listing.localizedTitle)
    }

    /**
     * Same as bindNormalListingTags, but the tags are built with createTagsWithPropertyTypes and
     * go into the project layout's container.
     */
    private fun bindProjectListingTags(listing: Listing) {
        detailsLayoutTagsProject.removeAllViews()

        val context = context ?: return

        listing.createTagsWithPropertyTypes(context, region).forEach { searchResultTag ->
            val inflater = LayoutInflater.from(context)
            val layoutRes = if (searchResultTag.isHighlighted) {
                R.layout.item_search_result_highlighted_tag
            } else {
                R.layout.item_search_result_tag
            }
            val tagView = inflater.inflate(layoutRes, detailsLayoutTagsProject, false) as TextView
            tagView.text = searchResultTag.text

            detailsLayoutTagsProject.addView(tagView)
        }
    }

    /**
     * Shows the unit-type carousel. A selectedUnitTypeId from the base class is matched against
     * each unit type's id, and the match's unitTypeId becomes the listing's selection. Picking
     * another card in the adapter sets the selection and re-binds every section that depends on
     * it.
     */
    @SuppressLint("SetTextI18n")
    private fun bindProjectListingUnitTypes(listing: Listing) {
        // select the unit type matching the requested id
        if (selectedUnitTypeId != null && selectedUnitTypeId != -1L) {
            listing.unitTypes.firstOrNull {
                it.id == selectedUnitTypeId
            }?.let {
                listing.selectedUnitTypeId = it.unitTypeId
            }
        }

        val adapter = ProjectListingsAdapter(
            listing.unitTypes,
            listing.selectedUnitTypeId
        )
        projectListingsAdapter = adapter
        projectListingsAdapter.onSelectedUnitTypeChange = { selectedUnitTypeId, _ ->
            // update selected unit
            listing.selectedUnitTypeId = selectedUnitTypeId
            // re populate views
            bindProjectListingHeader(listing)
            bindProjectListingImages(listing)
            bindPropertyDetails(listing)
            bindMrtInfo(listing)
            populateDescription(listing)
            populateContact(listing)
        }

        detailsRvProjectListing.adapter = projectListingsAdapter
        // The spacing decoration is added only once. Without this check, each re-bind would add
        // another decoration and the gaps would grow.
        if (detailsRvProjectListing.itemDecorationCount == 0) {
            detailsRvProjectListing.addItemDecoration(
                SpaceDecorator(
                    resources.getDimensionPixelSize(R.dimen.margin_text_medium)
                )
            )
        }

        // The paging text is one-based. For example, a selected unit at index 2 of 5 unit types
        // shows "3/5" and scrolls the list to position 2.
        val positionSelectedUnit = listing.unitTypes.indexOfFirst {
            it.unitTypeId == listing.selectedUnitTypeId
        }
        // scroll to selected position
        detailsRvProjectListing.scrollToPosition(positionSelectedUnit)
        // update paging views
        detailsTvUnitTypesPaging.text = "${positionSelectedUnit + 1}/${listing.unitTypes.size}"
    }

    /**
     * Shows the normal-listing block and fills its header, tags, gallery, beds and baths, and
     * size.
     */
    private fun populateNormalListingDetails(listing: Listing) {
        detailsLayoutNormalListingDetails.isVisible = true
        bindNormalListingHeader(listing)
        bindNormalListingTags(listing)
        bindNormalListingImages(listing)
        bindBedsAndBaths(listing)
        bindSize(listing)
    }

    /**
     * An EXTRA_UNIT_TYPE_ID argument of zero or more selects that unit type. A missing or negative
     * value falls back to the first unit type, so unitTypes must not be empty, since first()
     * throws on an empty list. The selection is set before the header, which reads it.
     */
    private fun populateProjectListingDetails(listing: Listing) {
        val unitId = arguments?.getLong("EXTRA_UNIT_TYPE_ID", -1L) ?: -1L
        // set selected if none has set
        listing.selectedUnitTypeId =
            if (unitId < 0) listing.unitTypes.first().unitTypeId else unitId

        detailsLayoutProjectListingDetails.isVisible = true
        bindProjectListingHeader(listing)
        bindProjectListingTags(listing)
        bindProjectListingUnitTypes(listing)
        bindProjectListingImages(listing)
    }

    /**
     * Does anything only when remote config allows hiding. Which of hide and restore is visible
     * follows listing.isHidden. The result of a hide request arrives later through the
     * hiddenListingSuccess observer.
     */
    private fun setupIsHidden(listing: Listing) {
        val context = context ?: return
        if (AppUtils.shouldShowHideReview(context, baseActivity.remoteConfigUtil)) {
            listing_detail_hide.isVisible = true
            hideStatusView.isVisible = listing.isHidden

            buttonHide.apply {
                // not visible if listng is hidden
                isVisible = !listing.isHidden
                setOnClickListener {
                    // show progress view until response comes
                    hideListingProgress.isVisible = true
                    viewModel.hide(
                        listing.id.toString(),
                        System.currentTimeMillis()
                    )
                }
            }

            buttonRestore.apply {
                // visible if listng is hidden
                isVisible = listing.isHidden
                setOnClickListener { restoreHiddenListing(listing) }
            }

            ldpRestoreViewBtn.setOnClickListener { restoreHiddenListing(listing) }
        }
    }

    /**
     * Shows the thumbs up or down feedback row when it is enabled in remote config. Existing
     * feedback is loaded only for a session with a umstid. Without one, the toggle is locked.
     */
    private fun showFeedbackView(listing: Listing) {
        val context = context ?: return
        val isListingFeedbackEnabled =
            AppUtils.isListingFeedbackEnabled(context, baseActivity.remoteConfigUtil)
        if (isListingFeedbackEnabled) {
            listing_feedback.isVisible = true
            listing_feedback_time.isVisible = true

            val toggleGroup: FeedbackToggleGroup = listing_feedback.findViewById(
                R.id.feedbackToggle
            )
            val user = sessionHandler.session
            val hashedUUID = user?.umstid
            if (hashedUUID != null) {
                viewModel.getFeedback(listing.id, hashedUUID)
            } else {
                toggleGroup.isStateChangingEnabled = false
            }

            // Observers are removed before being added again, because setupDetails can run more
            // than once for the same fragment. Without this, each extra run would add another
            // observer and the toast or UI update would happen once per observer.
            viewModel.voteTime.removeObservers(this)
            // A non-blank vote time means feedback was already given. The toggle row is then
            // replaced by the "shared" time text. A blank time just hides the time row.
            viewModel.voteTime.observe(this, Observer { feedbackTime ->
                if (feedbackTime.isNotBlank()) {
                    listing_feedback.isVisible = false
                    listing_feedback_time.isVisible = true
                    txtFeedbackSharedTime.text =
                        getString(R.string.shared_feedback_time, feedbackTime)
                } else {
                    listing_feedback_time.isVisible = false
                }
            })

            viewModel.feedbackSubmitted.removeObservers(this)
            viewModel.feedbackSubmitted.observe(this, Observer { feedback ->
                onFeedbackSubmitted(context, toggleGroup, feedback, listing)
            })

            // handle toggle state change
            toggleGroup.addOnFeedbackChangedListener(
                object : FeedbackToggleGroup.OnFeedbackStateChangedListener {
                    override fun onStateChanged(
                        oldState: FeedbackToggleGroup.State,
                        newState: FeedbackToggleGroup.State
                    ) {
                        handleToggleStateChanges(newState, oldState, listing)
                    }
                }
            )
        } else {
            listing_feedback.isVisible = false
            listing_feedback_time.isVisible = false
        }
    }

    /**
     * When nothing is loaded yet, it asks the view model for the listing, shows progress, and
     * checks the shortlist state only for a logged-in user. When details are already present, it
     * binds straight away and sends no request.
     */
    override fun fetchDetails() {
        if (details == null) {
            viewModel.getListing(detailsId)
            progressView.isVisible = true
            if (sessionHandler.isUserLoggedIn()) {
                viewModel.checkIfShortListed(detailsId)
            }
        } else {
            bindDetails()
        }
    }

    /**
     * Sends an e-commerce impression for the similar-listings list under page and limit. An empty
     * list sends nothing.
     */
    private fun sendECommerceImpression(
        searchResultItems: List<SearchResultItem>,
        page: Int,
        limit: Int
    ) {
        context?.let {
            if (searchResultItems.isNotEmpty()) {
                val listName = it.getString(R.string.enhanced_ecommerce_similar_listings_list_name)
                ECommerceEventBuilder(baseActivity, listName, baseActivity.trackableContext, RemoteConfigConstants.getExperimentMap(remoteConfigUtil), sessionHandler)
                    .withListings(searchResultItems.toTypedArray(), page, limit)
                    .sendImpression(it)
            }
        }
    }

    /**
     * An empty string when there is no context or no loaded listing. Otherwise it is the listing's
     * short contact message.
     */
    private val contactMessage: String
        get() {
            val context = context ?: return ""
            return details?.contactShortMessage(context) ?: ""
        }

    /**
     * Injection comes before super.onAttach, and region and the view-model observers are set up
     * here. That way every later callback can rely on the injected fields, region and viewModel.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        region = LocaleManager.getSelectedCountry(context)

        initViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state keys match the ones written in onSaveInstanceState. Restoring the shortlist
        // flag into the view model fires the isShortListed observer, which refreshes the menu.
        isInfiniteScrollMode = arguments?.getBoolean(ListingDetailsActivity.IS_INFINITE) ?: false
        if (savedInstanceState != null) {
            mortgageItem = savedInstanceState.getParcelable(STATE_MORTGAGE)
            similarListings = savedInstanceState.getParcelableArrayList(STATE_SIMILAR_LISTINGS)
            mortgageViewTracked = savedInstanceState.getBoolean(STATE_MORTGAGE_VIEW_TRACKED)
            viewModel.setShortListed(savedInstanceState.getBoolean(STATE_SHORTLISTED))
        }

        // Local broadcasts only. On login it re-checks whether this listing is shortlisted, and on
        // logout it clears the flag. If the fragment is no longer attached to an activity, the
        // broadcast is ignored.
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                activity ?: return
                when (intent.action) {
                    "SessionHandler.ACTION_LOGGED_IN" -> {
                        viewModel.checkIfShortListed(detailsId)
                    }
                    "com.dormefen.android.apps.widget.ACTION_LOGOUT" -> {
                        viewModel.setShortListed(false)
                    }
                }
            }
        }

        context?.let {
            val intentFilter = IntentFilter().apply {
                addAction("SessionHandler.ACTION_LOGGED_IN")
                addAction("com.dormefen.android.apps.widget.ACTION_LOGOUT")
            }
            // Registered here and removed in onDestroy. The two calls must stay paired, or the
            // receiver outlives the fragment.
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(broadcastReceiver, intentFilter)
        }
    }

    /**
     * Inflates this page's layout into the base_details_container of the root view built by the
     * superclass, attaching it directly, and returns that root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        inflater.inflate(
            R.layout.new_listing_details_fragment,
            rootView?.findViewById<ViewGroup>(R.id.base_details_container),
            true
        )

        return rootView
    }

    /**
     * Every observer uses the fragment itself as lifecycle owner, so each is added once per
     * fragment instance rather than once per view.
     */
    private fun initViewModel() {
        // Each shortlist change refreshes the menu's heart icon and title and tells list screens
        // about it through a local broadcast.
        viewModel.isShortListed.observe(
            this,
            Observer { isShortListed ->
                baseActivity?.invalidateOptionsMenu()
                val listingId = detailsId
                broadcastShortlistedEvent(listingId, isShortListed)
            }
        )

        viewModel.listing.observe(
            this,
            Observer { listing ->
                details = listing
                progressView.isVisible = false
            }
        )

        viewModel.isHidden.observe(
            this,
            Observer { isHidden ->
                buttonHide.isVisible = !isHidden
                buttonRestore.isVisible = isHidden
                hideStatusView.isVisible = isHidden
                details?.isHidden = isHidden
            }
        )

        // getContentIfNotHandled hands over each result only once. A value delivered again, for
        // example to a new observer, won't reopen the sheet or the limit dialog. True means the
        // hide succeeded, and false means the hidden-listings limit was reached.
        viewModel.hiddenListingSuccess.observe(
            this,
            Observer { event ->
                event?.getContentIfNotHandled()?.let { hideStatus ->
                    hideListingProgress.isVisible = false
                    details?.let { listing ->
                        if (hideStatus) {
                            hideListing(listing)
                        } else {
                            blockHidingMoreListing(listing)
                        }
                    }
                }
            }
        )

        viewModel.exceptionLiveData.observe(
            this,
            Observer { e ->
                progressView.isVisible = false
                // Unauthorised errors start the shortlist login. A missing listing gets a dialog
                // that restarts the dashboard in a fresh task and finishes this activity. Any
                // other error shows its message as a toast, but only when it has one.
                when (e) {
                    is UnauthorisedException -> {
                        showLoginShortlist()
                    }
                    is NotFoundException -> {
                        baseActivity?.run {
                            this.getAlertDialogBuilder()
                                .setTitle(R.string.listing_not_found_title)
                                .setMessage(R.string.listing_not_found_msg)
                                .setPositiveButton(R.string.ok) { _, _ ->
                                    startActivity(
                                        NewDashboardActivity.newIntent(
                                            this,
                                            null,
                                            false
                                        ).apply {
                                            flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        }
                                    )
                                    activity?.finish()
                                }
                                .create()
                                .show()
                        }
                    }
                    else -> {
                        if (!e?.message.isNullOrEmpty()) {
                            showToast(e?.message)
                        }
                    }
                }
            }
        )
    }

    /**
     * Shows the three stations with the smallest distanceKm, one per line. The walking time picks
     * the plural form and is also the first format argument, followed by the distance in metres
     * and the name. An empty list hides the section.
     */
    internal fun bindMrtInfo(listing: Listing) {
        detailsLayoutMrtInfo.isVisible = listing.mrtStationList.isNotEmpty()
        detailsTvMrtInfo.text = listing.mrtStationList
            .sortedBy { it.distanceKm }
            .take(3)
            .joinToString(separator = "\n") { mrtStation ->
                resources.getQuantityString(
                    R.plurals.text_mrt_info,
                    mrtStation.walkingTime(),
                    mrtStation.walkingTime(),
                    mrtStation.distanceM(),
                    mrtStation.name
                )
            }
    }

    /**
     * Writes the values read back in onCreate. The shortlist flag is stored as value == true, so
     * an unknown state is saved as false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_MORTGAGE, mortgageItem)
        outState.putParcelableArrayList(STATE_SIMILAR_LISTINGS, similarListings)
        outState.putBoolean(STATE_SHORTLISTED, viewModel.isShortListed.value == true)
        outState.putBoolean(STATE_MORTGAGE_VIEW_TRACKED, mortgageViewTracked)
    }

    override fun onDestroy() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver)
        }
        super.onDestroy()
    }

    /**
     * Called when this page becomes the visible one in infinite-scroll mode. It reruns the work
     * that was skipped while hidden, and shows similar listings if they have already arrived.
     */
    fun onViewVisible() {
        setupToolbar()
        trackView()
        similarListings?.let { setupSimilarListings(it) }
    }

    override fun setupToolbar() {
        if (isVisibleCompletely()) {
            super.setupToolbar()
        }
    }

    /**
     * Runs only when fully visible. It records the view in SessionManager, sends the product-view
     * and listing-detail analytics, and marks the listing viewed in the view model. The listing
     * parts are skipped while details is null.
     */
    override fun trackView() {
        if (isVisibleCompletely()) {
            super.trackView()
            activity?.let {
                SessionManager.viewListing(it, detailsId)
                loopaAnalyticsBuilder.sendProductViewEvent(it, details)
            }
            details?.let {
                viewModel.viewListing(it)
                analytics.trackListingDetailEvent(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        onCreateShareMenu(menu, inflater)
        inflater.inflate(R.menu.menu_shortlist, menu)
        inflater.inflate(R.menu.menu_agentnet, menu)
    }

    /**
     * The shortlist icon and title follow the view model's flag. Share needs a loaded listing. The
     * agent item's visibility comes from hasAgentAccount, which also sets agentUserId, so this has
     * to run before the agent item can be tapped.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_shortlist).setIcon(
            if (viewModel.isShortListed.value == true) R.drawable.ic_heart_cinnabar
            else R.drawable.ic_heart_empty_cinnabar
        )
        menu.findItem(R.id.menu_shortlist).setTitle(
            if (viewModel.isShortListed.value == true) R.string.menu_shortlist_remove
            else R.string.menu_shortlist
        )
        menu.findItem(R.id.menu_share).isVisible = details != null
        menu.findItem(R.id.menu_agentnet).isVisible = hasAgentAccount()
    }

    /**
     * Menu actions work only once a listing is loaded. Otherwise every item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        details?.let { listing ->
            when (item.itemId) {
                R.id.menu_agentnet -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    val builder = DeepLinkBuilder.agentnet(activity, agentUserId)
                    startActivity(
                        intent.setData(
                            builder.listing(listing.id.toString(), listing.propertyId?.toString())
                        )
                    )
                    return true
                }
                R.id.menu_share -> {
                    startActivity(
                        intentUtil.buildShareTextIntent(
                            requireContext(),
                            listing.localizedTitle,
                            listing.sharedUrl(requireContext())
                        )
                    )
                    sendEcommerceAddToCart(listing, "Share")
                    trackShareEvent()
                }
                R.id.menu_shortlist -> {
                    // A logged-out user is sent to login with REQUEST_CODE_SHORTLIST. A successful
                    // login shortlists the listing in onActivityResult.
                    if (!sessionHandler.isUserLoggedIn()) {
                        showLoginShortlist()
                    } else if (viewModel.isShortListed.value == true) {
                        viewModel.unShortList(detailsId)
                        sendUnShortlistedEvent(listing)
                    } else {
                        viewModel.shortList(detailsId)
                        sendShortlistedEvent(listing)
                        sendEcommerceAddToCart(listing, "Listing Detail Shortlist")
                    }
                    return true
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shortlist login shortlists only on RESULT_OK. The mortgage screen's returned item replaces
     * and redraws the estimate whatever the result code. After a vote login, the toggle's current
     * state is handled with feedback treated as enabled, which opens the reason sheet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SHORTLIST -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.shortList(detailsId)
                }
            }
            REQUEST_CODE_MORTGAGE -> {
                data?.getParcelableExtra<MortgageItem>(MortgageActivity.EXTRA_MORTGAGE)?.let {
                    mortgageItem = it
                    setupMortgage(it)
                }
            }
            REQUEST_CODE_VOTE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val currentState = listing_feedback
                        .findViewById<FeedbackToggleGroup>(R.id.feedbackToggle).getCurrentState()
                    val listing = details ?: return
                    handleFeedbackToggleStateChanged(currentState, listing, true)
                    eventBuilder?.sendListingFeedbackLoginSuccess(context)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Becomes true only after the listing, the mortgage estimate and the similar listings have all
     * arrived.
     */
    override val hasFinishedFetching: Boolean
        get() = details != null && mortgageItem != null && similarListings != null

    /**
     * Fills every section from the loaded listing and redraws any mortgage or similar results
     * already held. The swipe hint toast appears once per install, because it sets the preference
     * flag right after showing.
     */
    override fun setupDetails(listing: Listing) {
        baseActivity?.invalidateOptionsMenu()
        populateProperty(listing)
        populateDescription(listing)
        populateLocation(listing)
        populateFinance(listing)
        populateContact(listing)
        showFeedbackView(listing)
        mortgageItem?.let { setupMortgage(it) }
        similarListings?.let { setupSimilarListings(it) }
        context?.let {
            val drawable = ContextCompat.getDrawable(it, R.drawable.swipe)
            if (!PreferencesUtil.isInfiniteScrollTipShown(it)) {
                CustomToast.makeText(
                    it,
                    it.getString(R.string.swipe_toast_title),
                    it.getString(R.string.swipe_toast_subtitle),
                    Toast.LENGTH_LONG,
                    drawable
                ).show()
                PreferencesUtil.setInfiniteScrollTipShown(it)
            }
        }
    }

    /**
     * Null until details is loaded. The contact message is passed for both message arguments, and
     * the source tag is fixed as "LIST".
     */
    override fun createContact(): ContactFragmentDelegate.Contact? {
        return details?.let {
            ContactFragmentDelegate.Contact(
                it.getContactInfo(),
                detailsId,
                it.url,
                "LIST",
                contactMessage,
                contactMessage
            )
        }
    }

    /**
     * Opens the contact dialog in the child fragment manager. If details is still null, the dialog
     * receives a null contact and a null listing.
     */
    override fun showContactAgentDialog(leadSource: Lead.Source) {
        val contact = createContact()
        ContactAgentDialogFragment.newInstance(
            contact,
            eventBuilder,
            leadSource,
            details?.agent?.shouldShowAgentProfile ?: false,
            true,
            details,
            details?.agent?.badge?.badgeInfo,
            hostLabel
        ).show(childFragmentManager, ContactAgentDialogFragment::class.java.name)
    }

    override fun sendLoopaConversionEvent(
        listing: Listing,
        conversionType: LoopaAnalyticsBuilder.ConversionType
    ) {
        loopaAnalyticsBuilder.sendConversionEvent(context, listing.id.toString(), conversionType)
    }

    /**
     * Opens the nearby map only when attached, when baseActivity reports map prerequisites, and
     * when a listing is loaded.
     */
    override fun onMapClicked() {
        if (activity != null && baseActivity.hasMapPrerequisites()) {
            details?.let { listing ->
                context?.let {
                    NearbyMapActivity.start(it, listing, null)
                }
            }
        }
    }

    override fun bindDetails() {
        super.bindDetails()
        // As in super, nothing is bound before the view exists; onViewCreated binds again.
        if (view == null) return
        // Each fetch runs only while its field is null, so calling bindDetails again doesn't send
        // a second request.
        details?.let {
            fetchMortgageItem(it)
            fetchSimilarListing(it)
            setupIsHidden(it)
        }
    }

    /**
     * The success toast and event are sent as soon as the restore request is made, without waiting
     * for its result.
     */
    private fun restoreHiddenListing(listing: Listing) {
        viewModel.restoreListing(listing.id.toString())
        Toast.makeText(requireContext(), R.string.restore_successful, Toast.LENGTH_SHORT).show()
        eventBuilder?.sendRestoreListing(context, listing)
    }

    /**
     * Runs after the view model confirms the hide. It marks the local copy hidden, opens the
     * reason sheet on the activity's fragment manager so it outlasts this page, and sends the hide
     * events.
     */
    private fun hideListing(listing: Listing) {
        // set local as hidden
        details?.isHidden = true
        HideListingReasonBottomSheetFragment.getInstance(
            listing,
            hideListingFeedbackSubmitListener
        ).show(
            requireActivity().supportFragmentManager,
            HideListingReasonBottomSheetFragment::class.java.simpleName
        )
        Toast.makeText(
            requireContext(),
            R.string.hide_listing_successful,
            Toast.LENGTH_SHORT
        ).show()
        eventBuilder?.sendHideListing(context, listing)
        eventBuilder?.sendHideListingReasonAttempted(context, listing)
    }

    /**
     * Shown when the hide request reports the limit. The positive button opens the
     * hidden-properties screen.
     */
    private fun blockHidingMoreListing(listing: Listing) {
        baseActivity?.apply {
            this.getAlertDialogBuilder()
                .setTitle(R.string.cant_hide_this_property)
                .setMessage(R.string.hidden_properties_limit_description)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.manage_hidden_properties) { _, _ ->
                    startActivity(HiddenPropertyActivity.newIntent(requireActivity(), true))
                }
                .create()
                .show()
            this@ListingDetailsFragment.eventBuilder?.sendHideListingMaxLimitWarningShown(context, listing)
        }
    }

    /**
     * Requests SIMILAR_LISTING_COUNT similar listings on page 1, only when none are held yet. The
     * result is copied into an ArrayList so it can be saved in the Bundle. It is drawn only if the
     * fragment is still added.
     */
    private fun fetchSimilarListing(listing: Listing) {
        if (similarListings == null) {
            val searchCriteria = SearchCriteria.newSimilarListings(
                detailsId,
                listing.typeCode
            )
            baseActivity.addNewRequest(
                ListingSearchRequest.createInstance(
                    baseActivity.contextWrapper,
                    searchCriteria,
                    1,
                    SIMILAR_LISTING_COUNT,
                    null,
                    sessionHandler,
                    { searchResultItems: SearchResultItems? ->
                        val items = searchResultItems?.currentItems
                        if (items != null) {
                            similarListings = arrayListOf(*items)
                            if (this.isAdded) {
                                similarListings?.let { setupSimilarListings(it) }
                            }
                        }
                    },
                    null
                )
            )
        }
    }

    /**
     * No estimate is asked for developer projects or when typeCode equals "rent", ignoring case.
     * As with similar listings, the result is stored first and drawn only while the fragment is
     * added.
     */
    private fun fetchMortgageItem(listing: Listing) {
        if (mortgageItem == null &&
            !listing.isDeveloperProject &&
            !"rent".equals(listing.typeCode, ignoreCase = true)
        ) {
            baseActivity.addNewRequest(
                MortgageCalculatorRequest.createInstance(
                    activity,
                    detailsId,
                    { item: MortgageItem? ->
                        if (item != null) {
                            this.mortgageItem = item
                            if (this.isAdded) {
                                this.mortgageItem?.let { setupMortgage(it) }
                            }
                        }
                    },
                    null
                )
            )
        }
    }

    /**
     * Does nothing until the page is fully visible, and onViewVisible calls it again later. Each
     * call builds a new horizontal adapter and sends one impression.
     */
    private fun setupSimilarListings(similarListings: ArrayList<SearchResultItem>) {
        val visibleCompletely = isVisibleCompletely()
        if (!visibleCompletely) return

        listing_detail_similar.isVisible = true
        val adapter =
            SimilarPropertiesAdapter(
                this,
                similarListings,
                animUtils,
                resources.getBoolean(R.bool.enable_unified_search)
            )

        similar_properties.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        similar_properties.adapter = adapter
        sendECommerceImpression(similarListings, 1, SIMILAR_LISTING_COUNT)
    }

    /**
     * Fills the finance section from the estimate. The displayed total is principal plus interest,
     * and a null part counts as 0. The first expansion sends the mortgage-selected event once,
     * while every expansion sends an add-to-cart event.
     */
    private fun setupMortgage(item: MortgageItem) {
        // Display mortgage calculator format
        listing_detail_finance.isVisible = true
        mortgage_info_container.isVisible = true
        (mortgage_info_container as ExpandableLinearLayout).setListener { expanded ->
            if (expanded) {
                details?.let { sendEcommerceAddToCart(it, "Mortgage Affordability Calculator") }
                if (!mortgageViewTracked) {
                    mortgageViewTracked = true
                    eventBuilder?.sendSelectMortgage(activity)
                }
            }
        }
        mortgage_label_principal.text =
            getString(R.string.mortgage_label_principal_legend, item.currencySymbol)
        mortgage_label_interest.text =
            getString(R.string.mortgage_label_interest_legend, item.currencySymbol)

        val principalAmount = item.principal ?: 0L
        val interestAmount = item.interest ?: 0L
        val listingPrice = principalAmount + interestAmount
        // tenure / 12 uses integer division. For example, 300 gives 25, and that number picks the
        // plural form and is also a format argument along with the loan percentage and interest
        // rate.
        val subtitle = resources.getQuantityString(
            R.plurals.mortgage_subtitle,
            item.tenure / 12,
            item.loanPercentage,
            item.tenure / 12,
            item.interestRate
        )

        ViewUtils.initHtmlTextView(mortgage_textView_description, subtitle)
        ViewUtils.initTextView(mortgage_textview_amount, MathUtils.formatValue(listingPrice, true))
        ViewUtils.initTextView(mortgage_textview_principal, MathUtils.formatValue(principalAmount, true))
        ViewUtils.initTextView(mortgage_textview_interest, MathUtils.formatValue(interestAmount, true))

        // Principal's share of the total, in percent. Long division happens before the float
        // conversion, so principal 300000 and interest 100000 give 100*300000/400000 = 75. A zero
        // total shows a full chart instead of dividing by zero.
        val progress = when (listingPrice) {
            0L -> 100F
            else -> (100 * principalAmount / listingPrice).toFloat()
        }

        mortgage_pb_chart.setProgressWithAnimation(progress)

        // The full calculator gets this item, and its answer comes back under
        // REQUEST_CODE_MORTGAGE.
        mortgage_textView_widgetLink.setOnClickListener {
            val intent = Intent(activity, MortgageActivity::class.java)
            intent.putExtra(MortgageActivity.EXTRA_ENABLE_DRAWER, false)
            intent.putExtra(MortgageActivity.EXTRA_MORTGAGE, item)
            startActivityForResult(intent, REQUEST_CODE_MORTGAGE)
        }

        // Populate button-related items
        if (item.buttonImgUrl.isNullOrEmpty()) {
            mortgage_imageview_button.isVisible = false
            mortgage_textview_button_link.isVisible = false
        } else {
            mortgage_imageview_button.isVisible = true
            mortgage_textview_button_link.isVisible = true
            ViewUtils.initTextView(mortgage_textview_promo, item.buttonPromoText)
            ViewUtils.initTextView(mortgage_textview_button_link, item.buttonLabel)
            animUtils.fadeInImage(context, mortgage_imageview_button, item.buttonImgUrl)
            mortgage_textview_button_link.setOnClickListener {
                eventBuilder?.sendSelectMortgageBanner(activity)
                item.buttonUrl?.let {
                    WebPageActivity.start(requireContext(), it, item.buttonLabel)
                }
            }
        }

        context?.let {
            // Below API level M, the link's compound drawables get the colour as an SRC_ATOP
            // colour filter.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                for (drawable in mortgage_textView_widgetLink.compoundDrawables) {
                    drawable?.setColorFilter(
                        ContextCompat.getColor(it, R.color.pg_red_dark),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
        }
    }

    /**
     * Looks for an account of the agent account type whose stored id matches the listing agent's
     * id, compared as strings. On a match it stores the account name in agentUserId. No context,
     * no agent id, no match or a SecurityException all give false.
     */
    private fun hasAgentAccount(): Boolean {
        val context = context ?: return false
        val agentId = details?.agent?.id ?: return false

        val accountManager = AccountManager.get(activity)
        try {
            val accounts =
                accountManager.getAccountsByType(context.getString(R.string.agentnet_account_type))
            for (account in accounts) {
                val id = accountManager.getUserData(
                    account,
                    context.getString(R.string.account_key_id)
                )
                if (TextUtils.equals(agentId.toString(), id)) {
                    agentUserId = account.name
                    return true
                }
            }
        } catch (e: SecurityException) {
            // Do nothing
        }

        return false
    }

    private fun populateFinance(listing: Listing) {
        // The && stops at a null propertyId before the if-block runs. In that case the condo link
        // is neither shown nor wired, and condoVisible is false.
        val condoVisible =
            listing.propertyId != null && if (listing.isCondo()) {
                other_properties.isVisible = true
                other_properties.setOnClickListener {
                    baseActivity?.takeIf {
                        listing.propertyId != null
                    }?.let {
                        it.startActivityWithNoTransition(
                            ListingsActivity.newCondoListingsIntent(
                                it,
                                listing.propertyName.orEmpty(),
                                listing.propertyId.toString(),
                                listing.isRent(),
                                it.hostLabel
                            )
                        )
                    }
                }
                true
            } else {
                false
            }

        // Same short-circuit for transactions. Postal code is passed only for HDB listings, and
        // the sale flag is an exact, case-sensitive match on "SALE".
        val transactionsVisible = listing.propertyId != null &&
            if (resources.getBoolean(R.bool.transactions_enabled)) {
                transactions.isVisible = true
                transactions.setOnClickListener {
                    sendEcommerceAddToCart(listing, "Recent Transactions Widget")
                    baseActivity?.let {
                        it.startActivityWithNoTransition(
                            TransactionActivity.newIntent(
                                it,
                                listing.propertyId.toString(),
                                listing.isHdb(),
                                "SALE" == listing.typeCode,
                                if (listing.isHdb()) listing.postalCode else null
                            )
                        )
                    }
                }
                true
            } else {
                false
            }

        // Display if any of condo/transaction items is visible
        if (condoVisible || transactionsVisible) {
            listing_detail_finance.isVisible = true
        }
    }

    /**
     * Binds the same contact model to the middle and bottom contact cards, with different lead
     * sources. Only the middle card gets the agent badge. Nothing is bound while createContact
     * returns null.
     */
    internal fun populateContact(listing: Listing) {
        val chatMessage = createContact() ?: return
        val model = ContactView.ViewModel.from(listing)

        full_contact_view.also { contact ->
            val source = Lead.Source.create("Middle", "Card")
            contact.setOnActionListener(
                getContactViewActionListener(
                    source,
                    listing.isNewLaunch
                )
            )
            contact.bind(
                model,
                chatMessage,
                listing.agent?.badge?.badgeInfo,
                animUtils
            )
            contact.isVisible = true
        }

        detailsContactView.also { contact ->
            val source = Lead.Source.create("Bottom", "Card")
            contact.setOnActionListener(
                getContactViewActionListener(
                    source,
                    listing.isNewLaunch
                )
            )
            contact.bind(
                model,
                chatMessage,
                null,
                animUtils
            )
            contact.isVisible = true
        }
    }

    /**
     * The type-specific block is chosen by isDeveloperProject. The property rows, commute widget
     * and station info are shared by both types.
     */
    private fun populateProperty(listing: Listing) {
        if (listing.isDeveloperProject) {
            populateProjectListingDetails(listing)
        } else {
            populateNormalListingDetails(listing)
        }

        bindPropertyDetails(listing)
        // LDS CommuteWidget
        bindCommuteWidget(listing)
        // MRT
        bindMrtInfo(listing)
    }

    /**
     * True only when unified search is on, the listing is a new launch, and the row carries a tag
     * resource, meaning its tagResId is not -1.
     */
    private fun isNewProject(listing: Listing, row: Row): Boolean {
        return resources.getBoolean(R.bool.enable_unified_search) && listing.isNewLaunch && row.tagResId != -1
    }

    /**
     * The header is the title, followed by a blank line and the headline when there is one. Phone
     * numbers in the text start a lead, and "read more" sends an add-to-cart event plus a
     * read-more event.
     */
    internal fun populateDescription(listing: Listing) {
        val title = listing.localizedTitle
        val fullDescription = if (listing.localizedHeadline.isNullOrEmpty()) {
            title
        } else {
            "$title\n\n${listing.localizedHeadline}"
        }

        description_widget.also { description ->
            description.setHeaderText(fullDescription)
            description.onPhoneNumberClickListener = { phoneNumber ->
                onPhoneNumberClick(phoneNumber, listing)
            }
            description.onReadMoreClickListener = {
                sendEcommerceAddToCart(listing, "Read More")
                // Track ReadMore event
                analytics.trackReadMoreEvent(Origin.LISTING_DETAIL, listing)
            }
            description.setContentText(listing.localizedDescription)
        }

        // Developer projects list the amenities of the selected unit type, falling back to the
        // first unit type, so unitTypes must not be empty. Other listings list propertyFeatures
        // only when there are some.
        if (listing.isDeveloperProject) {
            // facilities (property amenities for unit type, if not found, use the first one)
            var amenityUnitType = listing.unitTypes.firstOrNull {
                it.unitTypeId == listing.selectedUnitTypeId
            }
            if (amenityUnitType == null) {
                amenityUnitType = listing.unitTypes.first()
            }

            // non-exclusive block
            facilities_layout.isVisible = true
            facilities_block.removeAllViews()
            amenityUnitType.amenities.forEach { amenity ->
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(
                    R.layout.listing_detail_facility,
                    facilities_block,
                    false
                ) as TextView
                view.text = amenity
                facilities_block.addView(view)
            }
            if (amenityUnitType.amenities.isNotEmpty()) {
                facilities_layout.setHeaderCountText(amenityUnitType.amenities.size.toString())
            }
        } else {
            if (listing.propertyFeatures.isNotEmpty()) {
                // non-exclusive block
                facilities_layout.isVisible = true
                facilities_block.removeAllViews()
                listing.propertyFeatures.forEach { amenityText ->
                    val inflater = LayoutInflater.from(context)
                    val view = inflater.inflate(
                        R.layout.listing_detail_facility,
                        facilities_block,
                        false
                    ) as TextView
                    view.text = amenityText
                    facilities_block.addView(view)
                }
                if (listing.propertyFeatures.isNotEmpty()) {
                    facilities_layout.setHeaderCountText(listing.propertyFeatures.size.toString())
                }
            }
        }

        // exclusive block
        if (listing.propertyAmenities.isNotEmpty()) {
            project_facilities_layout.isVisible = true
            project_facilities_block.removeAllViews()
            listing.propertyAmenities.forEach { amenityText ->
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(
                    R.layout.listing_detail_facility,
                    project_facilities_block,
                    false
                ) as TextView
                view.text = amenityText
                project_facilities_block.addView(view)
            }
            project_facilities_layout.setHeaderCountText(listing.propertyAmenities.size.toString())
        }

        listing_detail_description.isVisible = true
    }

    /**
     * Puts a new map fragment for this listing into the location container through the
     * superclass's openFragment.
     */
    private fun populateLocation(listing: Listing) {
        val mapFragment = LocationMapFragment.newInstance(listing)
        openFragment(R.id.listing_detail_location, mapFragment)
    }

    override val insightType: String
        get() = "Listing"

    override fun onViewMoreClicked() {}

    private fun showConfirmationToast() {
        Toast.makeText(
            context,
            getString(R.string.listing_feedback_submitted_toast),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * When feedback is enabled, it locks the toggle and sends upvote or downvote depending on
     * isLiked. The confirmation toast is shown in either case.
     */
    private fun onFeedbackSubmitted(
        context: Context,
        toggleGroup: FeedbackToggleGroup,
        feedback: ListingFeedback,
        listing: Listing
    ) {
        val isListingFeedbackEnabled =
            AppUtils.isListingFeedbackEnabled(context, baseActivity.remoteConfigUtil)
        if (isListingFeedbackEnabled) {
            toggleGroup.isStateChangingEnabled = false
            sendFeedbackSubmitted(
                if (feedback.isLiked) AnalyticsEventBuilder.FeedbackType.upvote
                else AnalyticsEventBuilder.FeedbackType.downvote,
                listing
            )
        }

        // show confirmation toast
        showConfirmationToast()
    }

    /**
     * With feedback enabled, a logged-out user is sent to login with REQUEST_CODE_VOTE and the
     * change stops there. A change away from an earlier vote first sends a reverted event for that
     * old vote.
     */
    private fun handleToggleStateChanges(
        newState: FeedbackToggleGroup.State,
        oldState: FeedbackToggleGroup.State,
        listing: Listing
    ) {
        val context = context ?: return
        val isListingFeedbackEnabled =
            AppUtils.isListingFeedbackEnabled(context, baseActivity.remoteConfigUtil)

        if (isListingFeedbackEnabled) {
            // if user is not logged in auth popup
            if (!sessionHandler.isUserLoggedIn()) {
                showLoginVote()
                eventBuilder?.sendListingFeedbackLoginAttempt(context)

                return
            }

            if (oldState != FeedbackToggleGroup.State.NO_SELECTION) {
                sendFeedbackRevertedEvent(oldState, listing)
            }
        }

        // rate listing reason bottom sheet
        handleFeedbackToggleStateChanged(
            newState,
            listing,
            isListingFeedbackEnabled
        )
    }

    /**
     * handle feedback toggle state changes (remote config toggle)
     */
    private fun handleFeedbackToggleStateChanged(
        newState: FeedbackToggleGroup.State,
        listing: Listing,
        isListingFeedbackEnabled: Boolean
    ) {
        // Enabled: a thumbs-up or thumbs-down selection opens the matching reason sheet, and
        // clearing the selection does nothing. Disabled: votes are stored only on the device
        // through the view model, and clearing deletes the local vote.
        if (isListingFeedbackEnabled) {
            // on feedback state change, show respective bottom sheet
            when (newState) {
                FeedbackToggleGroup.State.THUMBS_UP_SELECTED -> {
                    showRateListingReasonBottomSheetFragment(
                        RateListingReasonBottomSheetFragment.Type.POSITIVE,
                        listing
                    )
                }

                FeedbackToggleGroup.State.THUMBS_DOWN_SELECTED -> {
                    showRateListingReasonBottomSheetFragment(
                        RateListingReasonBottomSheetFragment.Type.NEGATIVE,
                        listing
                    )
                }
            }
        } else {
            // disable rate listing reason bottom sheet
            // handle upVote / downVote and Delete vote locally
            val id = listing.id.toString()
            when (newState) {
                FeedbackToggleGroup.State.THUMBS_UP_SELECTED -> {
                    viewModel.upVoteLocal(id)
                    showConfirmationToast()
                    sendFeedbackSubmitted(AnalyticsEventBuilder.FeedbackType.upvote, listing)
                }
                FeedbackToggleGroup.State.THUMBS_DOWN_SELECTED -> {
                    viewModel.downVoteLocal(id)
                    showConfirmationToast()
                    sendFeedbackSubmitted(AnalyticsEventBuilder.FeedbackType.downvote, listing)
                }
                FeedbackToggleGroup.State.NO_SELECTION -> {
                    viewModel.deleteVoteLocal(id)
                }
            }
        }
    }

    /**
     * Reads sessionHandler.session with !!, so a session must exist. The paths that lead here
     * check login first, or come back after a successful login. Cancelling the sheet resets the
     * toggle to no selection.
     */
    private fun showRateListingReasonBottomSheetFragment(
        type: RateListingReasonBottomSheetFragment.Type,
        listing: Listing
    ) {
        RateListingReasonBottomSheetFragment
            .getInstance(
                type,
                sessionHandler.session!!.umstid,
                listing,
                object : RateListingReasonBottomSheetFragment.OnRateFeedbackSubmitListener {
                    private val toggle: FeedbackToggleGroup =
                        listing_feedback.findViewById(R.id.feedbackToggle)

                    // A submitted reason locks the toggle, swaps the toggle row for the
                    // shared-time text, and asks the view model to check the listing's hidden
                    // state again.
                    override fun onFeedbackSubmitted(feedback: ListingFeedback) {
                        toggle.isStateChangingEnabled = false

                        // on success of feedback, hide like/dislike view, but time
                        listing_feedback.isVisible = false
                        listing_feedback_time.isVisible = true
                        txtFeedbackSharedTime.text =
                            getString(R.string.shared_feedback_time, feedback.time)
                        viewModel.isListingHidden(listing.id.toString())
                        showConfirmationToast()
                    }

                    override fun onCancel() {
                        toggle.setInitialState(FeedbackToggleGroup.State.NO_SELECTION)
                    }
                }
            )
            .show(
                requireActivity().supportFragmentManager,
                RateListingReasonBottomSheetFragment::class.java.simpleName
            )

        eventBuilder?.sendListingFeedbackAttempt(baseActivity, type.value)
    }

    private fun sendFeedbackRevertedEvent(
        oldState: FeedbackToggleGroup.State,
        listing: Listing
    ) {
        context?.let {
            val feedbackType = mapStateToFeebackType(oldState)
            eventBuilder?.sendFeedbackReverted(it, listing, feedbackType)
        }
    }

    private fun sendFeedbackSubmitted(
        type: AnalyticsEventBuilder.FeedbackType,
        listing: Listing
    ) {
        context?.let {
            eventBuilder?.sendFeedbackSubmitted(it, listing, type)
        }
    }

    /**
     * Anything other than thumbs up maps to downvote. handleToggleStateChanges calls this only for
     * an old state that isn't NO_SELECTION.
     */
    private fun mapStateToFeebackType(
        state: FeedbackToggleGroup.State
    ) = when (state) {
        FeedbackToggleGroup.State.THUMBS_UP_SELECTED -> AnalyticsEventBuilder.FeedbackType.upvote
        else -> AnalyticsEventBuilder.FeedbackType.downvote
    }

    /**
     * Opens property search using the criteria built from this listing, with the listing type
     * taken from those criteria.
     */
    fun prepareSearchIntent(): Intent {
        val criteria = prepareDetailsForDeeplink()

        return PropertySearchActivity.newIntent(
            context,
            SearchCriteria.ListingType.valueOf(criteria.listingType),
            criteria
        )
    }

    /**
     * Starts with residential criteria set to sale. With a loaded listing, the bed count is capped
     * at "5" (7 beds becomes "5", 3 stays "3"). typeCode, lowercased, must name a ListingType
     * constant, or valueOf throws.
     */
    fun prepareDetailsForDeeplink(): SearchCriteria {
        val criteria = SearchCriteria.newResidential()
        // force listing type to be "sale" if no details
        criteria.setListingType(SearchCriteria.ListingType.sale)

        details?.let {
            // beds
            it.bedsCount?.toInt()?.let { beds ->
                criteria.beds =
                    listOf(
                        if (beds >= 5) "5" else beds.toString()
                    )
            }

            // listingType
            criteria.setListingType(
                SearchCriteria.ListingType.valueOf(it.typeCode.lowercase(Locale.getDefault()))
            )

            criteria.autoSuggestItem = AutoSuggestItem.fromListing(it)
        }

        return criteria
    }

    /**
     * Turns the number into its international form, then either opens a message with an empty text
     * when isWhatsAppEnabled is true, or starts a call. source becomes the analytics label and,
     * uppercased, the LeadType name, so it must match a LeadType constant.
     */
    private fun onPhoneNumberClick(phoneNumber: String, listing: Listing) {
        context?.let {
            val phone = PhoneNumberUtils
                .internationalisePhoneNumber(it, phoneNumber)

            // either WhatsApp or Call
            val conversionType: LoopaAnalyticsBuilder.ConversionType
            val source: String
            if (AppUtils.isWhatsAppEnabled(it)) {
                LeadUtils.sendWhatsApp(it, phone, "")
                conversionType = LoopaAnalyticsBuilder.ConversionType.WhatsApp
                source = "WhatsApp"
            } else {
                LeadUtils.callPhone(it, phone)
                conversionType = LoopaAnalyticsBuilder.ConversionType.Call
                source = "Call"
            }
            val leadSource = Lead.Source.create("", "Description")
            trackContact(listing, leadSource, source, listing.isNewLaunch)
            sendECommercePurchaseEvent(listing, source)

            sendLoopaConversionEvent(listing, conversionType)

            // Track lead event
            analytics.trackLeadEvent(Origin.LISTING_DETAIL, LeadType.valueOf(source.uppercase()), listing)
        }
    }

    /**
     * Opens the tapped listing in a new details screen. The select event gets a one-based position
     * (pos + 1), while the e-commerce event gets the raw pos.
     */
    override fun onSimilarListingsClicked(pos: Int, similarProperties: SearchResultItem) {
        baseActivity?.apply {
            startActivityWithNoTransition(
                ListingDetailsActivity.newIntent(
                    this,
                    similarProperties.id,
                    similarProperties.listingTypeCode,
                    hostLabel
                )
            )
            this@ListingDetailsFragment.eventBuilder?.sendSelectSimilarListing(this, pos + 1)

            val guruActivity = activity as? GuruActivity
            val remoteConfigUtil = guruActivity?.remoteConfigUtil

            val listName = getString(R.string.enhanced_ecommerce_similar_listings_list_name)
            ECommerceEventBuilder(this, listName, this.trackableContext, RemoteConfigConstants.getExperimentMap(remoteConfigUtil), this.sessionHandler)
                .withListing(similarProperties, pos, SIMILAR_LISTING_COUNT)
                .sendSelectContent(this)
        }
    }

    private fun sendEcommerceAddToCart(listing: Listing, source: String) {
        context?.let {
            ECommerceEventBuilder(it, baseActivity.trackableContext, RemoteConfigConstants.getExperimentMap(remoteConfigUtil), sessionHandler)
                .withListing(listing)
                .sendAddToCart(it, listing.id.toString(), source, listing.isNewLaunch)
        }
    }

    private fun sendShortlistedEvent(listing: Listing) {
        eventBuilder?.withListing(listing)?.sendShortlistEvent(context)
        sendLoopaConversionEvent(listing, LoopaAnalyticsBuilder.ConversionType.Shortlist)
        analytics.trackShortlistEvent(Origin.LISTING_DETAIL, listing)
    }

    private fun sendUnShortlistedEvent(listing: Listing) {
        analytics.trackUnShortlistEvent(Origin.LISTING_DETAIL, listing)
    }

    /**
     * Sends the local logout broadcast first, which makes this fragment's own receiver clear the
     * shortlist flag. It then opens the shortlist login, whose result comes back under
     * REQUEST_CODE_SHORTLIST.
     */
    private fun showLoginShortlist() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(Intent("com.dormefen.android.apps.widget.ACTION_LOGOUT"))

            val intent = Intent(it, PopUpActivity::class.java).apply {
                putExtra(
                    PopUpActivity.EXTRA_INITIAL_FRAGMENT,
                    ShortlistLoginFragment::class.java.name
                )
            }
            startActivityForResult(intent, REQUEST_CODE_SHORTLIST)
        }
    }

    /**
     * Same as showLoginShortlist, but opens the general authentication screen and comes back under
     * REQUEST_CODE_VOTE.
     */
    private fun showLoginVote() {
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .sendBroadcast(Intent("com.dormefen.android.apps.widget.ACTION_LOGOUT"))

            val intent = Intent(it, PopUpActivity::class.java).apply {
                putExtra(
                    PopUpActivity.EXTRA_INITIAL_FRAGMENT,
                    AuthenticateFragment::class.java.name
                )
            }
            startActivityForResult(intent, REQUEST_CODE_VOTE)
        }
    }

    /**
     * Tells list screens listening for SearchResultsListFragment.ACTION_SHORTLIST about this
     * listing's id and new flag. Nothing is sent without a context.
     */
    private fun broadcastShortlistedEvent(listingId: String, isShortListed: Boolean) {
        val intent = Intent(SearchResultsListFragment.ACTION_SHORTLIST).apply {
            putExtra(SearchResultsListFragment.EXTRA_LISTING_ID, listingId)
            putExtra(SearchResultsListFragment.EXTRA_SHORTLIST, isShortListed)
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    /**
     * Uses replace, not add, so repeated binds keep a single commute widget in its container. It
     * needs an attached context, because requireContext throws otherwise.
     */
    private fun bindCommuteWidget(listing: Listing) {
        val context = requireContext()
        if (context.isCommuteWidgetAvailable(
                baseActivity.remoteConfigUtil,
                listing
            )
        ) {
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val commuteFragment = CommuteWidgetFragment.newInstance(
                listing
            )

            fragmentTransaction.replace(R.id.listing_detail_commute, commuteFragment)
            fragmentTransaction.commit()
        }
    }

    /**
     * Region "my" uses its own row list. The two lists differ only in the built-year row, which
     * lacks the tag resource in the "my" list.
     */
    private val visibleTags: List<Row>
        get() {
            return if (region == "my") DETAILS_VISIBLE_TAG_MY else DETAILS_VISIBLE_TAG
        }

    companion object {
        /**
         * The state keys are prefixed with the class name, so they don't clash with other keys in
         * the same Bundle.
         */
        val STATE_SIMILAR_LISTINGS =
            ListingDetailsFragment::class.java.name + ".STATE_SIMILAR_LISTINGS"
        val STATE_MORTGAGE = ListingDetailsFragment::class.java.name + ".STATE_MORTGAGE"
        val STATE_MORTGAGE_VIEW_TRACKED =
            ListingDetailsFragment::class.java.name + ".STATE_MORTGAGE_VIEW_TRACKED"
        val STATE_SHORTLISTED =
            ListingDetailsFragment::class.java.name + ".STATE_SHORTLISTED"
        /**
         * Each request code sends onActivityResult down a separate branch, so they must stay
         * distinct.
         */
        const val REQUEST_CODE_SHORTLIST = 0
        const val REQUEST_CODE_MORTGAGE = 1
        const val REQUEST_CODE_VOTE = 2
        const val SIMILAR_LISTING_COUNT = 3

        /**
         * Rows are shown in this order in bindPropertyDetails. A third argument gives the tag
         * resource used when isNewProject is true.
         */
        val DETAILS_VISIBLE_TAG = mutableListOf(
            Row(
                R.string.lst_property_type,
                com.eldelor.android.consumer.sg.R.id.listing_property_type
            ),
            Row(
                R.string.lst_size,
                com.eldelor.android.consumer.sg.R.id.listing_size
            ),
            Row(
                R.string.label_built_year,
                R.id.listing_build_in,
                R.string.new_project
            ),
            Row(
                R.string.lst_move_in_date,
                R.id.listing_available_move_in_date
            ),
            Row(
                R.string.lst_lease_term,
                R.id.listing_lease_term
            ),
            Row(
                R.string.lst_listing_type,
                R.id.listing_type
            ),
            Row(
                R.string.lst_tenanted_until_date,
                R.id.listing_tenanted_until
            ),
            Row(
                R.string.lst_maintenance_fee,
                R.id.listing_maintenance_fees
            ),
            Row(
                R.string.lst_furnishing,
                R.id.listing_furnishing
            ),
            Row(
                R.string.lst_floor_level,
                R.id.listing_floor_level
            ),
            Row(
                R.string.lst_tenure,
                R.id.listing_tenure
            ),
            Row(
                R.string.lst_developer_name,
                R.id.listing_developer_name
            ),
            Row(
                R.string.ANDROID_LABEL_SUB_TYPE,
                R.id.listing_sub_type
            ),
            Row(
                R.string.lst_electricity_supply,
                R.id.listing_electricity_voltage
            ),
            Row(
                R.string.lst_listing_id,
                R.id.listing_listing_id
            ),
            Row(
                R.string.lst_posted,
                R.id.listing_posted
            )
        )

        val DETAILS_VISIBLE_TAG_MY = mutableListOf(
            Row(
                R.string.lst_property_type,
                com.eldelor.android.consumer.sg.R.id.listing_property_type
            ),
            Row(
                R.string.lst_size,
                com.eldelor.android.consumer.sg.R.id.listing_size
            ),
            Row(
                R.string.label_built_year,
                R.id.listing_build_in
            ),
            Row(
                R.string.lst_move_in_date,
                R.id.listing_available_move_in_date
            ),
            Row(
                R.string.lst_lease_term,
                R.id.listing_lease_term
            ),
            Row(
                R.string.lst_listing_type,
                R.id.listing_type
            ),
            Row(
                R.string.lst_tenanted_until_date,
                R.id.listing_tenanted_until
            ),
            Row(
                R.string.lst_maintenance_fee,
                R.id.listing_maintenance_fees
            ),
            Row(
                R.string.lst_furnishing,
                R.id.listing_furnishing
            ),
            Row(
                R.string.lst_floor_level,
                R.id.listing_floor_level
            ),
            Row(
                R.string.lst_tenure,
                R.id.listing_tenure
            ),
            Row(
                R.string.lst_developer_name,
                R.id.listing_developer_name
            ),
            Row(
                R.string.ANDROID_LABEL_SUB_TYPE,
                R.id.listing_sub_type
            ),
            Row(
                R.string.lst_electricity_supply,
                R.id.listing_electricity_voltage
            ),
            Row(
                R.string.lst_listing_id,
                R.id.listing_listing_id
            ),
            Row(
                R.string.lst_posted,
                R.id.listing_posted
            )
        )
    }
}
