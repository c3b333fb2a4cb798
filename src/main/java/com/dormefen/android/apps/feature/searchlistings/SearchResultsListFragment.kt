/*
 * Shows the paged search results for the criteria the host activity supplies, and turns row taps
 * into navigation, shortlisting, hiding, contact actions and analytics events. In onAttach the
 * fragment is injected, its view-model observers are registered and the host is required to be a
 * SearchCriteriaProvider. In onViewCreated, setup builds the RecyclerView and adapter, then either
 * fetches or replays results the view model already holds. fetchListings turns the host's criteria
 * into a SearchCriteriaParam for the view model, whose LiveData then feeds the adapter and the
 * parent ListingsObserver. The adapter is rebuilt whenever the criteria change, and
 * pagedListCallback is moved onto each new PagedList so impressions are reported only for the list
 * on screen.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.analytics.ECommerceEventBuilder
import com.dormefen.android.apps.analytics.Lead
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder
import com.dormefen.android.apps.config.RemoteConfigConstants
import com.dormefen.android.apps.extensions.contactShortMessage
import com.dormefen.android.apps.extensions.filterChipListingType
import com.dormefen.android.apps.extensions.propType
import com.dormefen.android.apps.extensions.setFilterChipListingType
import com.dormefen.android.apps.extensions.sharedUrl
import com.dormefen.android.apps.models.AutoSuggestItem
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchCriteriaMapper
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.ListingsObserver
import com.dormefen.android.apps.ui.PopUpActivity
import com.dormefen.android.apps.ui.agents.EmailAgentPopUpFragment
import com.dormefen.android.apps.ui.authenticate.SaveSearchLoginFragment
import com.dormefen.android.apps.ui.authenticate.ShortlistLoginFragment
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter
import com.dormefen.android.apps.ui.search.SearchCriteriaProvider
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.FragmentUtils
import com.dormefen.android.apps.util.LeadUtils
import com.dormefen.android.apps.widget.SpacingItemDecoration
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.Gurulytics
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.analytics.SearchVariantType
import com.obrolio.android.analytics.models.LeadType
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.apps.entity.BoundryCallBackType
import com.obrolio.android.apps.features.searchform.SearchFormViewModel
import com.obrolio.android.apps.features.searchresults.SearchResultsListViewModel
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.SearchCriteriaParam

import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_search_results_list.*

class SearchResultsListFragment : BaseFragment(), OnSearchResultItemInteractionListener,
    OnFilterChipsInteractionListener {
    companion object {

        /**
         * Pixel offset passed to scrollToPositionWithOffset in updateHideListingSuccessful, so a
         * newly hidden row lands slightly below the top edge rather than flush against it.
         */
        const val DEFAULT_SCROLL_OFFSET = 100
        const val MAXIMUM_HIDDEN_LISTINGS = 15

        private const val REQUEST_CODE_SHORTLIST = 0
        /**
         * Local broadcast action handled by broadcastReceiver; senders must put the listing id as
         * a String under EXTRA_LISTING_ID and the new state as a Boolean under EXTRA_SHORTLIST.
         */
        val ACTION_SHORTLIST = SearchResultsListFragment::class.java.name + ".ACTION_SHORTLIST"
        val EXTRA_LISTING_ID = SearchResultsListFragment::class.java.name + ".EXTRA_LISTING_ID"
        val EXTRA_SHORTLIST = SearchResultsListFragment::class.java.name + ".EXTRA_SHORTLIST"
        /**
         * Argument keys are prefixed with the class name, so they cannot clash with other extras
         * in the same Bundle.
         */
        private val EXTRA_ECOMMERCE_LIST_NAME = SearchResultsListFragment::class.java.name + ".EXTRA_ECOMMERCE_LIST_NAME"
        private val EXTRA_SEARCH_CRITERIA_TAG = SearchResultsListFragment::class.java.name + ".EXTRA_SEARCH_CRITERIA_TAG"
        private val EXTRA_FROM_SAVED_SEARCHES = SearchResultsListFragment::class.java.name + ".EXTRA_FROM_SAVED_SEARCHES"

        /**
         * Builds the fragment with its arguments in a Bundle, so they survive recreation and are
         * read back in onCreate; a null searchCriteriaTag is passed unchanged to
         * host.getSearchCriteria.
         */
        @JvmStatic
        fun newInstance(
            ecommerceListName: String,
            searchCriteriaTag: String? = null,
            fromSavedSearches: Boolean = false,
        ): SearchResultsListFragment {
            val fragment = SearchResultsListFragment()
            val args = Bundle()
            args.putString(EXTRA_ECOMMERCE_LIST_NAME, ecommerceListName)
            args.putString(EXTRA_SEARCH_CRITERIA_TAG, searchCriteriaTag)
            args.putBoolean(EXTRA_FROM_SAVED_SEARCHES, fromSavedSearches)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory
    // Both view models come from the same injected factory and are scoped to this fragment, so
    // they outlive view recreation but not the fragment itself.
    private val viewModel by viewModels<SearchResultsListViewModel> { vmFactory }
    private val saveSearchViewModel by viewModels<SearchFormViewModel> { vmFactory }

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var remoteConfigUtil: RemoteConfigUtil

    @Inject
    lateinit var loopaAnalyticsBuilder: LoopaAnalyticsBuilder

    // Replaced on every attachRecyclerViewAdapter call. Observers only deliver once the fragment
    // is STARTED, which is after setup has assigned it.
    private lateinit var adapter: SearchListAdapter
    private var ecommerceListName: String? = null
    // Set in onAttach; getSearchCriteria reads through it on every call, so nothing may ask for
    // criteria before attach.
    private lateinit var host: SearchCriteriaProvider
    private var searchCriteriaTag: String? = null
    // The last parameters sent to the view model; sendSearchEvent reuses them so analytics match
    // the request that produced the result count.
    private var searchCriteriaParam: SearchCriteriaParam? = null
    private var fromSavedSearches = false
    // A listing whose shortlist request is waiting for the user to log in; both login result paths
    // consume it and then clear it.
    private var mPendingListing: Listing? = null
    // Snapshots of the previous LiveData values. The observers diff each new list against these so
    // the adapter only receives the ids that changed.
    private var viewedListingIds: List<Long> = listOf()
    private var hiddenListingIds: List<Long> = listOf()
    // Remote-config flags read once in initViewModel and used later in createAdapter and
    // sendSearchEvent.
    private var isNewFilterEnabled = false
    private var shouldShowRecommendations = false
    private var shouldShowHideReview = false

    // Lazy because remoteConfigUtil is only injected in onAttach. The anonymous context reads
    // baseActivity on each call, so it always reflects the activity the fragment is currently
    // attached to.
    private val eventBuilder by lazy {
        AnalyticsEventBuilder(remoteConfigUtil)
            .withTrackableContext(object : com.dormefen.android.apps.util.Analytics.TrackableContext {
                override fun getReferral(): String? = baseActivity.trackableContext?.referral

                override fun getName(): String = SearchResultsListFragment::class.java.simpleName

                override fun getCampaign() = baseActivity.trackableContext.campaign
            })
    }

    // Registered while the fragment is being constructed, which the Activity Result API requires
    // before the STARTED state. On a successful login it saves the current criteria and shows a
    // toast for each value the save LiveData emits.
    private val loginSaveSearchLauncher =
        registerForActivityResult(LoginContract()) { isLoggedIn: Boolean ->
            if (isLoggedIn) {
                getSearchCriteria()?.let { saveSearchViewModel
                    .saveSearch(SearchCriteriaMapper.map(it))
                    .observe(viewLifecycleOwner) { showToast(it) } }
            }
        }

    // Completes a shortlist that was deferred by onShortlistAdd. The pending listing is cleared
    // whatever the result, so a cancelled login drops the request.
    private val loginShortListLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            mPendingListing?.let { listing ->
                viewModel.shortList(listing.id)
                sendShortlistAnalytics(listing)
            }
        }
        mPendingListing = null
    }

    // Opens PopUpActivity on the save-search login screen; the input is ignored and the result is
    // true only for RESULT_OK.
    class LoginContract : ActivityResultContract<Void?, Boolean>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            val execIntent = Intent(context,
                PopUpActivity::class.java)
            execIntent.putExtra(PopUpActivity.EXTRA_INITIAL_FRAGMENT,
                SaveSearchLoginFragment::class.java.name)
            return execIntent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }

    // Only insertions are acted on; onChanged and onRemoved are empty, so no analytics are sent
    // for changed or removed items.
    private val pagedListCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) {
        }

        // Sends an impression for each newly loaded range. For example, position 20 with count 20
        // takes items 20 to 39 and reports page (20 / 20) + 1 = 2 with a page size of 20.
        override fun onInserted(position: Int, count: Int) {
            adapter.currentList?.let {
                // Because let is inline, this return exits onInserted, so an empty list sends
                // nothing.
                if (it.isEmpty()) return
                val listings =
                    it.subList(Math.max(0, position), Math.min(it.size, position + count))
                sendECommerceImpression(listings, (position / count) + 1, count)
            }
        }

        override fun onRemoved(position: Int, count: Int) {
        }
    }

    // Handed to the bottom sheet in onHideListingFeedbackClicked; when a reason is submitted it
    // marks the row and reports the reason.
    private val hideListingFeedbackSubmitListener = object :
        HideListingReasonBottomSheetFragment.OnHideFeedbackSubmitListener {
        override fun onHideFeedbackSubmitted(
            listing: Listing,
            reason: String,
            reasonDescription: String,
        ) {
            adapter.updateFeedbackSubmitted(listing.id)
            eventBuilder.sendHideListingReasonSubmitted(context, listing, reason, reasonDescription)
        }
    }

    // Reloads listings on logout and mirrors shortlist changes made elsewhere
    private val broadcastReceiver = object : BroadcastReceiver() {
        // Skips any broadcast that arrives while the fragment has no activity.
        override fun onReceive(context: Context, intent: Intent) {
            if (activity == null) return
            when (intent.action) {
                "com.dormefen.android.apps.widget.ACTION_LOGOUT" -> fetchListings()
                ACTION_SHORTLIST -> {
                    // The id arrives as a String and toLong throws NumberFormatException if it is
                    // not numeric; a missing id is ignored, and a missing state defaults to not
                    // shortlisted.
                    intent.getStringExtra(EXTRA_LISTING_ID)?.let {
                        adapter.updateShortlist(it.toLong(), intent.getBooleanExtra(EXTRA_SHORTLIST, false))
                    }
                }
            }
        }
    }

    // Injection runs before super and initViewModel, because initViewModel needs vmFactory and
    // remoteConfigUtil. An activity that does not implement SearchCriteriaProvider fails here with
    // IllegalStateException.
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        initViewModel()
        if (context is SearchCriteriaProvider) {
            host = context
        } else {
            throw IllegalStateException(SearchResultsListFragment::class.java.simpleName + " host's must implement " + SearchCriteriaProvider::class.java.simpleName + " interface")
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("SessionHandler.ACTION_LOGGED_IN")
        intentFilter.addAction("com.dormefen.android.apps.widget.ACTION_LOGOUT")
        intentFilter.addAction(ACTION_SHORTLIST)
        // Registered per attach and removed in onDetach, so each attach/detach cycle keeps exactly
        // one registration.
        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, intentFilter)
    }

    override fun onDetach() {
        activity?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(broadcastReceiver) }
        super.onDetach()
    }

    // Restores the newInstance arguments; without arguments the fields keep their defaults: null
    // name, null tag, not from saved searches.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            ecommerceListName = it.getString(EXTRA_ECOMMERCE_LIST_NAME)
            searchCriteriaTag = it.getString(EXTRA_SEARCH_CRITERIA_TAG)
            fromSavedSearches = it.getBoolean(EXTRA_FROM_SAVED_SEARCHES, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_search_results_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    // Observers use the fragment, not the view, as lifecycle owner. They are added once per attach
    // and keep working across view recreation.
    private fun initViewModel() {
        viewModel.listings.observe(this) { listings ->
            adapter.currentList?.removeWeakCallback(pagedListCallback)
            listings.addWeakCallback(null, pagedListCallback)
            adapter.submitList(listings)

            FragmentUtils.getParent(this, ListingsObserver::class.java)?.listUpdated()
        }
        // Each new total updates the parent and the adapter header and also sends a search
        // analytics event.
        viewModel.totalItems.observe(this) {
            notifyResultsFetched(it)
            sendSearchEvent(it)
        }
        viewModel.networkState.observe(this) { state ->
            if (state.isError) {
                Gurulytics.getInstance(requireContext())
                    .logException("Search Results", state.msg, state.exception)
                loopaAnalyticsBuilder.sendSearch(context, getSearchCriteria())
                FragmentUtils.getParent(this, ListingsObserver::class.java)?.loadError()
            }
            adapter.updateNetworkState(state)
        }

        viewModel.listingsBoundaryCallbackType.observe(this) {
            // The recommendations footer shows only at the END boundary when the flag is on and
            // the total is not 0; for example, an END with a total of 0 hides it.
            if (it == BoundryCallBackType.END) {
                if (!shouldShowRecommendations || viewModel.totalItems.value == 0L)
                    adapter.updateFooterViewHolder(false)
                else
                    adapter.updateFooterViewHolder(true)
            } else {
                adapter.updateFooterViewHolder(false)
            }
        }

        viewModel.viewedListingIds.observe(this) {
            // Only newly viewed ids are pushed; previous [1, 2] and new [1, 2, 3] give a single
            // updateViewed(3). Ids that drop out are not reset.
            val diff = it - viewedListingIds
            diff.forEach {
                adapter.updateViewed(it)
            }

            viewedListingIds = it

            FragmentUtils.getParent(this, ListingsObserver::class.java)?.listUpdated()
        }

        // The pair is (listing id, shortlisted state), applied to the matching row.
        viewModel.shortListed.observe(this) {
            adapter.updateShortlist(it.first, it.second)

            FragmentUtils.getParent(this, ListingsObserver::class.java)?.listUpdated()
        }

        viewModel.errorMessage.observe(this) {
            showToast(it)
        }

        viewModel.unauthorisedException.observe(this) {
            showLogin()
        }

        viewModel.hiddenListingIds.observe(this) { listingIds ->
            val hiddenDiff = listingIds - hiddenListingIds
            hiddenDiff.forEach {
                adapter.updateHidden(it)
            }

            val visibleDiff = hiddenListingIds - listingIds
            visibleDiff.forEach {
                adapter.updateUndoHidden(it)
            }

            hiddenListingIds = listingIds

            FragmentUtils.getParent(this, ListingsObserver::class.java)?.listUpdated()
        }

        viewModel.hiddenListingError.observe(this) { listing ->
            listing?.let { showHideListingError(it) }
        }

        // The pair is (listing, adapter position), used to redraw and scroll to that row.
        viewModel.hiddenListingSuccess.observe(this) {
            it?.let { updateHideListingSuccessful(it.first, it.second) }
        }

        viewModel.hiddenListingsFeedbacks.observe(this) {
            // Only feedback with a non-null reason marks a row as submitted.
            it.forEach { listingFeedback ->
                if (listingFeedback.reason != null) {
                    adapter.updateFeedbackSubmitted(listingFeedback.listingId)
                }
            }
        }

        // Read after the observers are registered but before onViewCreated, so createAdapter sees
        // these values.
        isNewFilterEnabled = AppUtils.isFilterV2Enabled(requireContext(), remoteConfigUtil)
        shouldShowRecommendations = AppUtils.shouldShowRecommendations(requireContext(), remoteConfigUtil)
        shouldShowHideReview = AppUtils.shouldShowHideReview(requireContext(), remoteConfigUtil)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the impression callback so the retained list stops reporting to this fragment.
        adapter.currentList?.removeWeakCallback(pagedListCallback)
        adapter.removeCallback()
    }

    override fun onSearchResultItemClicked(listing: Listing, position: Int) {
        // Collects the ids of every item in the current paged list, so the details screen receives
        // the whole result set along with the tapped position.
        var listingIds = arrayListOf<String>()
        adapter.currentList?.forEach { listing ->
            listingIds.add(listing.id.toString())
        }
        listingIds = ArrayList(listingIds)
        startActivity(
            ListingDetailsActivity.newIntent(
                activity,
                listingIds,
                position,
                getSearchCriteria(),
                listing,
                true,
                hostLabel,
            ),
        )
        // The select event is sent after navigation starts, with the adapter position and a page
        // size of 20.
        sendECommerceSelect(listing, position)
    }

    override fun onProjectListingClicked(listing: Listing, position: Int, projectId: Long) {
        // Same as onSearchResultItemClicked, except the project id is passed to the details
        // screen.
        var listingIds = arrayListOf<String>()
        adapter.currentList?.forEach { listing ->
            listingIds.add(listing.id.toString())
        }
        listingIds = ArrayList(listingIds)
        startActivity(
            ListingDetailsActivity.newIntent(
                activity,
                listingIds,
                position,
                getSearchCriteria(),
                listing,
                projectId,
                hostLabel,
            ),
        )
        sendECommerceSelect(listing, position)
    }

    override fun onHideListingClicked(position: Int, listing: Listing) {
        // The timestamp goes to the view model; the outcome comes back through
        // hiddenListingSuccess or hiddenListingError.
        viewModel.hideListing(listing, position, System.currentTimeMillis())
    }

    private fun showHideListingError(listing: Listing) {
        // The limit dialog appears only when the fragment has a base activity, but the warning
        // event below is sent either way.
        baseActivity?.run {
            alertDialogBuilder
                .setTitle(R.string.cant_hide_this_property)
                .setMessage(R.string.hidden_properties_limit_description)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.manage_hidden_properties) { _, _ ->
                    startActivity(
                        HiddenPropertyActivity.newIntent(requireActivity(), true),
                    )
                }
                .create().show()
        }

        eventBuilder.sendHideListingMaxLimitWarningShown(context, listing)
    }

    private fun updateHideListingSuccessful(listing: Listing, position: Int) {
        // Flags the listing and redraws its row immediately, before the posted scroll runs.
        listing.isHidden = true
        adapter.notifyItemChanged(position)

        // Posted so the scroll runs after the row change has been laid out; it scrolls only if the
        // row is not already the first fully visible one.
        recyclerView.post {
            recyclerView.layoutManager?.let {
                (it as? LinearLayoutManager)?.let { linearLayoutManager ->
                    if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() != position) {
                        linearLayoutManager.scrollToPositionWithOffset(
                            position,
                            DEFAULT_SCROLL_OFFSET,
                        )
                    }
                }
            }
        }

        eventBuilder.sendHideListing(context, listing)
    }

    override fun onUnHideListingClicked(position: Int, listing: Listing) {
        // The view model is asked to restore the listing, and the local flags are reset right away
        // without waiting for its result.
        viewModel.restoreListing(listing.id.toString())
        listing.isHidden = false
        listing.isHideFeedbackSubmitted = false
        adapter.notifyItemChanged(position)
        eventBuilder.sendRestoreListing(context, listing)
    }

    override fun onHideListingFeedbackClicked(position: Int, listing: Listing) {
        // The bottom sheet reports back through hideListingFeedbackSubmitListener and is shown on
        // the activity's fragment manager.
        val bottomFragment = HideListingReasonBottomSheetFragment.getInstance(
            listing,
            hideListingFeedbackSubmitListener,
        )
        bottomFragment.show(
            requireActivity().supportFragmentManager,
            HideListingReasonBottomSheetFragment::class.java.simpleName,
        )
        eventBuilder.sendHideListingReasonAttempted(context, listing)
    }

    override fun onHiddenListingViewRemoveClicked(position: Int, listing: Listing) {
        // Only a local flag on the listing; the adapter decides how the redrawn row uses it.
        listing.shouldNotShowOnUi = true
        adapter.notifyItemChanged(position)
    }

    override fun onManageHiddenPropertyClicked() {
        startActivity(HiddenPropertyActivity.newIntent(requireActivity(), true))
    }

    override fun onContactCallClicked(listing: Listing, position: Int) {
        // A null agent passes a null number to LeadUtils; the lead and conversion events are sent
        // either way.
        LeadUtils.callPhone(activity, listing.agent?.mobileNumber)
        sendLeadEvent(listing, LeadType.CALL, position)
        loopaAnalyticsBuilder.sendConversionEvent(context, listing.id.toString(), LoopaAnalyticsBuilder.ConversionType.Call)
    }

    override fun onContactEmailClicked(listing: Listing, position: Int) {
        // Builds the extras the email screen reads, including a separate event builder made from
        // the host's trackable context. The cast to GuruActivity throws if the host is another
        // type.
        context?.let {
            val extras = Bundle()
            extras.putString("com.dormefen.android.apps.extras.EXTRA_AGENT_ID", listing.agent?.id.toString())
            extras.putString("com.dormefen.android.apps.extras.EXTRA_LISTING_ID", listing.id.toString())
            extras.putString("com.dormefen.android.apps.extras.EXTRA_LISTING_URL", listing.sharedUrl(it))
            extras.putString("com.dormefen.android.apps.extras.EXTRA_MESSAGE", listing.contactShortMessage(it))
            extras.putString(
                "com.dormefen.android.apps.extras.EXTRA_ENQUIRY_TYPE",
                "LIST",
            )
            val eventBuilder = AnalyticsEventBuilder((baseActivity as GuruActivity).remoteConfigUtil)
                .withTrackableContext(baseActivity.trackableContext)

            extras.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_BUILDER", eventBuilder)
            val source = Lead.Source.create("", "Spotlight")
            extras.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_SOURCE", source)
            extras.putBoolean(
                EmailAgentPopUpFragment.EXTRA_IS_NEW_PROJECT,
                listing.isNewLaunch,
            )

            LeadUtils.openEmail(activity, extras)
            loopaAnalyticsBuilder.sendConversionEvent(context, listing.id.toString(), LoopaAnalyticsBuilder.ConversionType.Enquiry)
        }
        // Sent outside the context check, so the lead event goes out even when no email screen is
        // opened.
        sendLeadEvent(listing, LeadType.EMAIL, position)
    }

    override fun onContactSmsClicked(listing: Listing, position: Int) {
        // The SMS and WhatsApp handlers do nothing, including analytics, when the fragment has no
        // context.
        context?.let {
            LeadUtils.sendSms(activity, listing.agent?.mobileNumber, listing.contactShortMessage(it))
            sendLeadEvent(listing, LeadType.SMS, position)
            loopaAnalyticsBuilder.sendConversionEvent(context, listing.id.toString(), LoopaAnalyticsBuilder.ConversionType.SMS)
        }
    }

    override fun onContactWhatsappClicked(listing: Listing, position: Int) {
        context?.let {
            LeadUtils.sendWhatsApp(activity, listing.agent?.mobileNumber, listing.contactShortMessage(it))
            sendLeadEvent(listing, LeadType.WHATSAPP, position)
            loopaAnalyticsBuilder.sendConversionEvent(context, listing.id.toString(), LoopaAnalyticsBuilder.ConversionType.WhatsApp)
        }
    }

    // Mutates the shared criteria in place, tells the host, then refetches; the adapter is kept
    // rather than rebuilt.
    override fun onFilterChanged(type: FilterChipListingType) {
        getSearchCriteria()?.setFilterChipListingType(type)
        host.onSearchCriteriaChanged(type)
        fetchListings()
    }

    // Entry point for the parent when criteria change. The adapter is rebuilt first because its
    // type and listing type depend on the criteria, then results are fetched.
    fun onSearchCriteriaChanged(fromSavedSearches: Boolean = false) {
        this.fromSavedSearches = fromSavedSearches
        attachRecyclerViewAdapter()
        fetchListings()
    }

    private fun setup() {
        recyclerView.addItemDecoration(SpacingItemDecoration(0, resources.getDimensionPixelSize(R.dimen.margin)))
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        attachRecyclerViewAdapter()
        // The spinner is hidden as soon as refresh is requested, not when data arrives.
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
            swipeRefresh.hideRefreshing()
        }

        // After view recreation the view model already holds results, so the cached list is
        // resubmitted with the callback re-added and the header is refreshed, without a new
        // request.
        if (!viewModel.hasFetched) {
            fetchListings()
        } else {
            viewModel.listings.value?.let { listings ->
                listings.addWeakCallback(null, pagedListCallback)
                adapter.submitList(listings)
            }
            viewModel.totalItems.value?.let { notifyResultsFetched(it) }
        }
    }

    private fun attachRecyclerViewAdapter() {
        // On the first call there is no previous adapter whose list needs the callback removed.
        if (::adapter.isInitialized) {
            adapter.currentList?.removeWeakCallback(pagedListCallback)
        }
        val searchCriteria = getSearchCriteria()
        val options = PGConfigSearchFilter.getOptionCombination(
            context,
            searchCriteria?.listingType,
            searchCriteria?.propType,
            true,
            searchCriteria?.isRoomRental ?: false,
        )
        // Unified search requires both the resource flag and a newLaunch option for the current
        // listing and property type; a null option set counts as false.
        adapter = createAdapter(
            resources.getBoolean(R.bool.enable_unified_search) and
                (options?.contains(SearchCriteria.OptionType.newLaunch) == true),
        )
        recyclerView.adapter = adapter
    }

    private fun createAdapter(isUnifiedSearch: Boolean): SearchListAdapter {
        // Defaults to sale when there are no criteria. valueOf throws IllegalArgumentException for
        // a name that is not a SearchCriteria.ListingType constant.
        val listingTypeName =
            getSearchCriteria()?.listingType ?: SearchCriteria.ListingType.sale.name
        val searchListAdapter: SearchListAdapter =
            if (!isUnifiedSearch && !isNewFilterEnabled) {
                SearchListAdapter(
                AppUtils.isWhatsAppEnabled(context),
                shouldShowHideReview,
                SearchCriteria.ListingType.valueOf(listingTypeName),
                baseActivity.animUtils,
                this,
                childFragmentManager,
                viewModel::retry)
            } else {
                UnifiedSearchListAdapter(
                    AppUtils.isWhatsAppEnabled(context),
                    shouldShowHideReview,
                    SearchCriteria.ListingType.valueOf(listingTypeName),
                    baseActivity.animUtils,
                    isNewFilterEnabled,
                    isUnifiedSearch,
                    this,
                    getSearchCriteria()?.filterChipListingType(),
                    this,
                    childFragmentManager,
                    viewModel::retry,
                    {
                        // A logged-in user saves at once; otherwise loginSaveSearchLauncher saves
                        // after a successful login.
                        if (sessionHandler.isUserLoggedIn()) {
                            getSearchCriteria()?.let {
                                saveSearchViewModel.saveSearch(SearchCriteriaMapper.map(it))
                                    .observe(viewLifecycleOwner) {
                                        showToast(it)
                                    }
                            }
                        } else {
                            loginSaveSearchLauncher.launch(null)
                        }
                    },
                )
            }
        return searchListAdapter
    }

    private fun notifyResultsFetched(it: Long?) {
        // A null count becomes 0 for both the parent and the metadata; rent is chosen only when
        // isForRent is true, otherwise sale.
        val listingType =
            if (getSearchCriteria()?.isForRent == true) SearchCriteria.ListingType.rent else SearchCriteria.ListingType.sale
        FragmentUtils.getParent(this, ListingsObserver::class.java)
            ?.onListingsChanged(it?.toInt() ?: 0, listingType)

        adapter.updateMetaData(
            ExtendedPagedListAdapter.MetaData(
                getSearchCriteria()?.isForRent == true,
                getSearchCriteria()?.market == "residential",
                it ?: 0L,
            ),
        )
    }

    fun fetchListings() {
        // Missing criteria fall back to a default SearchCriteriaParam. The page size of 20 matches
        // the page math in sendLeadEvent and sendECommerceSelect.
        searchCriteriaParam = getSearchCriteria()?.toSearchCriteriaParam(activity, sessionHandler) ?: SearchCriteriaParam()
        viewModel.fetchListings(searchCriteriaParam!!, 20, shouldShowHideReview)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_SHORTLIST -> {
                // On RESULT_OK retries the pending shortlist; the pending listing is cleared for
                // any result with this request code.
                if (resultCode == Activity.RESULT_OK) {
                    // after login retry wishList
                    mPendingListing?.let {
                        viewModel.shortList(it.id)
                        sendShortlistAnalytics(it)
                    }
                }
                mPendingListing = null
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onShortlistChanged(listing: Listing) {
        // Toggles based on the listing's current flag. Removal needs no login check; adding goes
        // through onShortlistAdd.
        if (listing.isShortlisted) {
            viewModel.unShortList(listing.id)
            sendUnShortlistAnalytics(listing)
        } else {
            onShortlistAdd(listing)
        }
    }

    private fun onShortlistAdd(listing: Listing) {
        if (sessionHandler.isUserLoggedIn()) {
            viewModel.shortList(listing.id)
            sendShortlistAnalytics(listing)
        } else {
            // Kept until loginShortListLauncher returns, which shortlists it on success.
            mPendingListing = listing
            showLogin()
        }
    }

    private fun sendSearchEvent(resultCount: Long) {
        // The variant mirrors the filter flag and is shared by the event builder and the analytics
        // call.
        val variant = if (isNewFilterEnabled) {
            SearchVariantType.variant_a
        } else {
            SearchVariantType.default
        }
        eventBuilder.sendSearchEvent(
            activity,
            viewModel.getSearchId(true),
            getSearchCriteria(),
            resultCount,
            variant,
            fromSavedSearches,
        )

        loopaAnalyticsBuilder.sendSearch(context, getSearchCriteria())

        analytics.trackSearchEvent(
            Origin.LISTING_SEARCH,
            searchCriteriaParam ?: SearchCriteriaParam(),
            resultCount,
            if (AutoSuggestItem.ObjectType.MRT_STATION == getSearchCriteria()?.autoSuggestItem?.objectType)
                getSearchCriteria()?.autoSuggestItem?.objectId
            else
                null,
            variant,
        )
    }

    private fun sendLeadEvent(listing: Listing, leadType: LeadType, position: Int) {
        val originPage = (activity as? GuruActivity)?.originLabel
        // The page is derived from a page size of 20: position 45 gives (45 / 20) + 1 = 3.
        val lead = Lead(Lead.Source.create("", "Spotlight"), leadType.value, hostLabel, originPage, listing, viewModel.getSearchId(), position, (position / 20) + 1)
        eventBuilder.sendLead(context, lead, false)
        sendECommercePurchaseEvent(listing, leadType.value)
        analytics.trackLeadEvent(origin = Origin.LISTING_SEARCH, leadType, listing)
    }

    private fun sendShortlistAnalytics(listing: Listing) {
        // One shortlist is reported through four sinks: event builder, add-to-cart, conversion and
        // analytics.
        eventBuilder
            .withListing(listing)
            .sendShortlistEvent(activity)
        ECommerceEventBuilder(baseActivity, baseActivity.trackableContext, RemoteConfigConstants.getExperimentMap(remoteConfigUtil), sessionHandler)
            .withListing(listing).sendAddToCart(
                baseActivity,
                listing.id.toString(),
                "Listing Shortlist",
                listing.isNewLaunch,
            )
        loopaAnalyticsBuilder.sendConversionEvent(context, listing.id.toString(), LoopaAnalyticsBuilder.ConversionType.Shortlist)
        analytics.trackShortlistEvent(origin = Origin.LISTING_SEARCH, listing)
    }

    private fun sendUnShortlistAnalytics(listing: Listing) {
        analytics.trackUnShortlistEvent(origin = Origin.LISTING_SEARCH, listing)
    }

    private fun sendECommerceImpression(listings: List<Listing>?, page: Int, pageSize: Int) {
        // Null or empty ranges send nothing.
        if (listings == null || listings.isEmpty()) return
        ECommerceEventBuilder(baseActivity, ecommerceListName, baseActivity.trackableContext, RemoteConfigConstants.getExperimentMap(remoteConfigUtil), sessionHandler)
            .withListings(listings, page, pageSize, getSearchCriteria()?.getNewProject() ?: false)
            .sendImpression(baseActivity)

        // The product-list-viewed event is sent only when the list name equals the search-result
        // list name resource; other lists get only the impression.
        ecommerceListName?.takeIf {
            it == getString(R.string.enhanced_ecommerce_search_result_list_name)
        }?.let { listName ->
            analytics.trackEcommerceProductListViewedEvent(
                listName,
                getSearchCriteria()?.listingType ?: ListingType.SALE.type,
                listings,
            )
        }
    }

    private fun sendECommerceSelect(listing: Listing, position: Int) {
        // Position and a page size of 20 are given to the builder for the select event.
        ECommerceEventBuilder(baseActivity, ecommerceListName, baseActivity.trackableContext, RemoteConfigConstants.getExperimentMap(remoteConfigUtil), sessionHandler)
            .withListing(listing, position, 20)
            .sendSelectContent(baseActivity)
    }

    private fun sendECommercePurchaseEvent(listing: Listing, leadTypeValue: String) {
        ECommerceEventBuilder(baseActivity, ecommerceListName, baseActivity.trackableContext, RemoteConfigConstants.getExperimentMap(remoteConfigUtil), sessionHandler)
            .withListing(listing, leadTypeValue)
            .sendPurchaseEvent(baseActivity, listing.id.toString(), listing.isNewLaunch)
    }

    // Not cached: each call asks the host with the tag, so later callers see the host's current
    // criteria.
    private fun getSearchCriteria() = host.getSearchCriteria(searchCriteriaTag)

    override fun onSpotlightImageScrolled(listing: Listing, currentPosition: Int, totalSize: Int) {
        // Sends the spotlight and turbo scroll events with the same arguments, chained on the
        // builder.
        eventBuilder.sendSpotlightImageScroll(context, listing, currentPosition, totalSize)
            .sendTurboImageScroll(context, listing, currentPosition, totalSize)
    }

    private fun showLogin() {
        // Without a context no login screen opens and mPendingListing stays set.
        context?.let {
            val execIntent = Intent(it, PopUpActivity::class.java)
            execIntent.putExtra(PopUpActivity.EXTRA_INITIAL_FRAGMENT, ShortlistLoginFragment::class.java.name)
            loginShortListLauncher.launch(execIntent)
        }
    }
}
