/*
 * Shows the recommended listings whose ids arrive in the launching intent. It fetches them through
 * RecommendationsViewModel and renders them with RecommendationsListAdapter. onCreate reads the
 * extras, sets up the toolbar and counter, creates the adapter, fetches only if the view model has
 * not fetched yet, and then observes the view model's LiveData streams, which push paged lists,
 * viewed ids, shortlist flags, network state and errors into the adapter. The adapter reports taps
 * back through the listener methods, which open details, contact agents, shortlist or restore
 * listings, and send analytics. A logged-out shortlist is held in mPendingListing until the login
 * result comes back.
 */
package com.dormefen.android.apps.ui.recommendations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.analytics.ECommerceEventBuilder
import com.dormefen.android.apps.analytics.Lead
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder
import com.dormefen.android.apps.config.RemoteConfigConstants
import com.dormefen.android.apps.extensions.contactShortMessage
import com.dormefen.android.apps.extensions.sharedUrl
import com.dormefen.android.apps.feature.searchlistings.OnSearchResultItemInteractionListener
import com.dormefen.android.apps.models.Campaign
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.PopUpActivity
import com.dormefen.android.apps.ui.agents.EmailAgentPopUpFragment
import com.dormefen.android.apps.ui.authenticate.ShortlistLoginFragment
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.util.Analytics.TrackableContext
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseAppUtils
import com.dormefen.android.apps.util.LeadUtils
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.models.LeadType
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.apps.features.recommendations.RecommendationsViewModel
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.SearchCriteriaParam
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_recommendations.*

class RecommendationsActivity : GuruActivity(), OnSearchResultItemInteractionListener,RecommendationsListAdapter.OnDataSubmittedListener{
    // Read from the intent in onCreate. When it is null the counter shows 0, fetchListings sends a
    // null listing_id, and the page size falls back to 20.
    private var recommendationsIds:RecommendationsIdsList?=null
    @Inject
    lateinit var analytics: Analytics
    @Inject
    internal lateinit var vmFactory: ViewModelProvider.Factory
    @Inject
    lateinit var loopaAnalyticsBuilder: LoopaAnalyticsBuilder

    // The view model is created lazily on first access, so vmFactory must already be injected by
    // then; onCreate injects before it touches viewModel. The view model outlives configuration
    // changes, which is why its hasFetched flag can prevent a refetch.
    private val viewModel: RecommendationsViewModel by viewModels {
        vmFactory
    }

    private lateinit var searchCriteriaParam: SearchCriteriaParam
    // Holds the viewed ids from the previous emission, so each new emission only updates rows that
    // were newly viewed.
    private var viewedListingIds: List<Long> = emptyList()
    private lateinit var adapter: RecommendationsListAdapter
    // Ordinal of SearchCriteria.ListingType. It indexes values() in the counter text, and a
    // missing extra reads as 0.
    private var listingType:Int = 0
    // Adapter position restored in onDataSubmitted once a list has been laid out.
    private var positionToScroll:Int = 0

    // Listing that is waiting for the login result before it can be shortlisted. The login result
    // handler clears it whatever the result.
    private var mPendingListing: Listing? = null
    // No-op callback attached weakly to whichever PagedList is current. The observer detaches it
    // from the old list before attaching it to the new one, and onDestroy detaches it for good.
    private val pagedListCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) {
            //not implemented
        }

        override fun onInserted(position: Int, count: Int) {
            //not implemented
        }

        override fun onRemoved(position: Int, count: Int) {
            //not implemented
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that vmFactory and the analytics fields exist
        // before anything reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recommendations)
        recommendationsIds = intent.getParcelableExtra(EXTRA_RECOMMENDATIONS_IDS)
        listingType= intent.getIntExtra(EXTRA_LISTING_TYPE,0)
        positionToScroll= intent.getIntExtra(EXTRA_POSITION_TO_SCROLL,0)
        setupToolbar()
        setupCounterWithoutHiddenListing()
        adapter = createAdapter()
        recyclerView.adapter=adapter
        // Because hasFetched lives on the view model, a recreated activity reuses the loaded data
        // instead of fetching again.
        if(!viewModel.hasFetched)
            fetchListings()
        initObservers()

    }

    private fun setupToolbar() {
        setSupportActionBar(recommendationsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        setTitle(R.string.recommendations_title)
    }

    private fun setupCounterWithoutHiddenListing() {
        val recommendationsIdsSize=recommendationsIds?.ids?.size ?: 0
        // The count selects the plural form and is also the first format argument; the listing
        // type name is the second. For example, 3 ids with listingType 1 use the plural form for 3
        // with arguments (3, values()[1].name).
        recommendationsCountTxt.text = resources.getQuantityString(R.plurals.recommendations_counter,
            recommendationsIdsSize, recommendationsIdsSize, SearchCriteria.ListingType.values()[listingType].name)
    }

    private fun initObservers() {
        with(viewModel) {
            listings.observe(this@RecommendationsActivity) {
                // Moves the weak callback from the previous list to the incoming one before the
                // adapter switches lists.
                adapter.currentList?.removeWeakCallback(pagedListCallback)
                it.addWeakCallback(null, pagedListCallback)
                adapter.submitList(it)
            }
            viewedListingIds.observe(this@RecommendationsActivity) {
                val oldVal = this@RecommendationsActivity.viewedListingIds
                with(it) {
                    // Only ids absent from the previous value are sent to the adapter. For
                    // example, old [1, 2] and new [1, 2, 3] call updateViewed(3) once; ids that
                    // disappear are ignored.
                    minus(oldVal).forEach(adapter::updateViewed)
                }
                this@RecommendationsActivity.viewedListingIds = it
            }
            // Each emission is destructured into a listing id and its new shortlist state.
            shortListed.observe(this@RecommendationsActivity) { (id, yes) ->
                adapter.updateShortlist(id, yes)
            }
            networkState.observe(this@RecommendationsActivity) {
                adapter.updateNetworkState(it)
            }
            errorMessage.observe(this@RecommendationsActivity) {
                BaseAppUtils.showToast(this@RecommendationsActivity, it)
            }
        }
    }
    override fun onDataSubmitted() {
        // Posting defers the scroll until after the pending layout pass, so the layout manager
        // already holds the submitted items.
        recyclerView.post(Runnable {
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            if (layoutManager != null && layoutManager is LinearLayoutManager) {
                val llm: LinearLayoutManager = layoutManager

                //Restoring Position
                val restoreRecycleViewPosition = llm.findFirstCompletelyVisibleItemPosition()
                if (restoreRecycleViewPosition != positionToScroll) {
                    // The offset is in pixels. For example, with positionToScroll 5 and item 0
                    // fully visible, item 5 is placed 100 px below the top; nothing moves if item
                    // 5 is already the first fully visible item.
                    llm.scrollToPositionWithOffset(positionToScroll, 100)
                }
            }
        })
    }

    private fun fetchListings() {
        // searchCriteria is initialised at construction, so it is set by the time onCreate calls
        // this.
        searchCriteriaParam = searchCriteria.toSearchCriteriaParam(this, sessionHandler)
        searchCriteriaParam.listing_id = recommendationsIds?.ids
        // The page size equals the number of ids, so every recommendation fits in one page. A null
        // list gives 20, but an empty list gives 0.
        val pageFetch = recommendationsIds?.ids?.size ?: 20
        viewModel.fetchListings(searchCriteriaParam,pageFetch)
    }
    // Both listener roles are filled by this activity, and the retry action is bound to the view
    // model's retry.
    private fun createAdapter() = RecommendationsListAdapter(
        AppUtils.isWhatsAppEnabled(this),
        false,
        animUtils,
        this,
        this,
        viewModel::retry
    )

    private var searchCriteria: SearchCriteria = SearchCriteria.newInstance()

    override fun onSearchResultItemClicked(listing: Listing, index: Int) {
        // Passes the string ids of every currently loaded item plus the tapped index; with no
        // current list the id list is empty.
        val listingDetailsIntent = ListingDetailsActivity.newIntent(
            this, ArrayList(adapter.currentList?.map { it.id.toString() } ?: emptyList()), index, searchCriteria,
            listing, false, hostLabel
        )
        startActivity(listingDetailsIntent)
    }

    override fun onProjectListingClicked(listing: Listing, unitCount: Int, index: Long) {
        // Uses the overload that takes a unit count and a Long index, with the same list of loaded
        // ids.
        val listingDetailsIntent = ListingDetailsActivity.newIntent(
            this, ArrayList(adapter.currentList?.map { it.id.toString() } ?: emptyList()), unitCount, searchCriteria,
            listing, index, hostLabel
        )
        startActivity(listingDetailsIntent)
    }

    override fun onShortlistChanged(listing: Listing) {
        // isShortlisted is the state before the tap, so a shortlisted listing is removed and any
        // other listing goes through the login-aware add path.
        if (listing.isShortlisted) {
            viewModel.unShortList(listing.id)
            sendUnShortlistAnalytics(listing)
        } else {
            onShortlistAdd(listing)
        }
    }

    override fun onContactCallClicked(listing: Listing, index: Int) {
        // A null agent gives a null number, which is passed straight to LeadUtils.
        LeadUtils.callPhone(this, listing.agent?.mobileNumber)
        sendLeadEvent(listing, LeadType.CALL)
        loopaAnalyticsBuilder.sendConversionEvent(
            this,
            listing.id.toString(),
            LoopaAnalyticsBuilder.ConversionType.Call
        )
    }

    override fun onContactEmailClicked(listing: Listing, index: Int) {
        // The email popup receives its arguments under literal keys: agent, listing id, share URL,
        // message, enquiry type "LIST", the shared eventBuilder, a "Spotlight" lead source and the
        // new-launch flag.
        Bundle().apply {
            putString("com.dormefen.android.apps.extras.EXTRA_AGENT_ID", listing.agent?.id.toString())
            putString("com.dormefen.android.apps.extras.EXTRA_LISTING_ID", listing.id.toString())
            putString("com.dormefen.android.apps.extras.EXTRA_LISTING_URL", listing.sharedUrl(this@RecommendationsActivity))
            putString(
                "com.dormefen.android.apps.extras.EXTRA_MESSAGE",
                listing.contactShortMessage(this@RecommendationsActivity)
            )
            putString("com.dormefen.android.apps.extras.EXTRA_ENQUIRY_TYPE", "LIST")
            putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_BUILDER", eventBuilder)
            putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_SOURCE", Lead.Source.create("", "Spotlight"))
            putBoolean(EmailAgentPopUpFragment.EXTRA_IS_NEW_PROJECT, listing.isNewLaunch)
        }.let { LeadUtils.openEmail(this, it) }
        loopaAnalyticsBuilder.sendConversionEvent(
            this,
            listing.id.toString(),
            LoopaAnalyticsBuilder.ConversionType.Enquiry
        )
        sendLeadEvent(listing, LeadType.EMAIL)
    }

    override fun onContactSmsClicked(listing: Listing, index: Int) {
        LeadUtils.sendSms(
            this,
            listing.agent?.mobileNumber,
            listing.contactShortMessage(this)
        )
        sendLeadEvent(listing, LeadType.SMS)
        loopaAnalyticsBuilder.sendConversionEvent(
            this,
            listing.id.toString(),
            LoopaAnalyticsBuilder.ConversionType.SMS
        )
    }

    override fun onContactWhatsappClicked(listing: Listing, index: Int) {
        LeadUtils.sendWhatsApp(
            this,
            listing.agent?.mobileNumber,
            listing.contactShortMessage(this)
        )
        sendLeadEvent(listing, LeadType.WHATSAPP)
        loopaAnalyticsBuilder.sendConversionEvent(
            this,
            listing.id.toString(),
            LoopaAnalyticsBuilder.ConversionType.WhatsApp
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // adapter is assigned in onCreate, so this assumes onCreate finished.
        adapter.currentList?.removeWeakCallback(pagedListCallback)
        adapter.removeCallback()
    }

    // Built on first use. It reports the activity's simple class name and takes referral and
    // campaign from the inherited trackableContext every time it is asked.
    private val eventBuilder by lazy {
        AnalyticsEventBuilder(remoteConfigUtil).withTrackableContext(object : TrackableContext {
            override fun getReferral(): String? {
                return trackableContext?.referral
            }

            override fun getName(): String {
                return RecommendationsActivity::class.java.simpleName
            }

            override fun getCampaign(): Campaign? {
                return trackableContext.campaign
            }

        })
    }

    private fun onShortlistAdd(listing: Listing) {
        // A logged-in user shortlists at once. Otherwise the listing is parked and the login popup
        // is launched, and the result handler finishes the job.
        if (sessionHandler.isUserLoggedIn()) {
            viewModel.shortList(listing.id)
            sendShortlistAnalytics(listing)
        } else {
            mPendingListing = listing
            showLogin()
        }
    }

    private fun sendShortlistAnalytics(listing: Listing) {
        // One shortlist sends four events: the event builder's shortlist event, an add-to-cart
        // labelled "Listing Shortlist", a conversion event and the injected analytics event.
        eventBuilder
            .withListing(listing)
            .sendShortlistEvent(this)
        ECommerceEventBuilder(
            this, trackableContext,
            RemoteConfigConstants.getExperimentMap(remoteConfigUtil),
            sessionHandler
        )
            .withListing(listing)
            .sendAddToCart(this, listing.id.toString(), "Listing Shortlist", listing.isNewLaunch)
        loopaAnalyticsBuilder.sendConversionEvent(
            this,
            listing.id.toString(),
            LoopaAnalyticsBuilder.ConversionType.Shortlist
        )
        analytics.trackShortlistEvent(Origin.LISTING_SEARCH, listing)
    }

    private fun sendUnShortlistAnalytics(listing: Listing) =
        analytics.trackUnShortlistEvent(Origin.LISTING_SEARCH,listing)

    override fun onSpotlightImageScrolled(listing: Listing, position: Int, imageIndex: Int) {
        // The same scroll is reported twice, as a spotlight image scroll and as a turbo image
        // scroll, on the builder the first call returns.
        eventBuilder.sendSpotlightImageScroll(this, listing, position, imageIndex)
            .sendTurboImageScroll(this,listing,position, imageIndex)
    }

    override fun onHideListingClicked(position:Int, listing: Listing) {

    }

    override fun onHideListingFeedbackClicked(position: Int, listing: Listing) {

    }

    override fun onUnHideListingClicked(position:Int,listing: Listing) {
        // The listing is restored through the view model while its flags are cleared locally, and
        // the row is redrawn at once instead of waiting for a reload.
        viewModel.restoreListing(listing.id.toString())
        listing.isHidden = false
        listing.isHideFeedbackSubmitted = false
        adapter.notifyItemChanged(position)
        eventBuilder.sendRestoreListing(this,listing)
    }
    
    override fun onHiddenListingViewRemoveClicked(index: Int, listing: Listing) {
        // A local flag only: no view model call is made, so the change lasts as long as this
        // Listing object does.
        listing.shouldNotShowOnUi=true
        adapter.notifyItemChanged(index)
    }

    override fun onManageHiddenPropertyClicked() {
        startActivity(HiddenPropertyActivity.newIntent(this, true))
    }

    private fun sendLeadEvent(listing: Listing, type: LeadType) {
        // Every contact action records the lead twice, through eventBuilder with the "Spotlight"
        // source and through the injected analytics with Origin.LISTING_SEARCH.
        Lead(Lead.Source.create("", "Spotlight"), type.value, hostLabel, originLabel, listing)
            .let { lead -> eventBuilder.withListing(listing).sendLead(applicationContext, lead, false) }
        analytics.trackLeadEvent(Origin.LISTING_SEARCH, type, listing)
    }

    // Registered at construction: launchers may not be registered once the activity is started
    private val loginResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) mPendingListing?.let {
            // Runs only on RESULT_OK while a listing is pending.
            viewModel.shortList(it.id)
            sendShortlistAnalytics(it)
        }
        // Cleared on every result, so a cancelled login never shortlists later.
        mPendingListing = null
    }

    private fun showLogin() = Intent(
        this, PopUpActivity::class.java
    ).apply {
        // Tells PopUpActivity to open ShortlistLoginFragment, and its result returns to
        // loginResultLauncher.
        putExtra(PopUpActivity.EXTRA_INITIAL_FRAGMENT, ShortlistLoginFragment::class.java.name)
    }.let {
        loginResultLauncher.launch(it)
    }
    companion object {
        /**
         * Extra keys are prefixed with the class name to keep them distinct from other extras.
         */
        private val EXTRA_RECOMMENDATIONS_IDS = RecommendationsActivity::class.java.name + ".EXTRA_RECOMMENDATIONS_IDS"
        private val EXTRA_LISTING_TYPE = RecommendationsActivity::class.java.name + ".EXTRA_LISTING_TYPE"
        private val EXTRA_POSITION_TO_SCROLL = RecommendationsActivity::class.java.name + ".EXTRA_POSITION_TO_SCROLL"

        /**
         * position becomes the scroll target, and hostLabel is stored under the inherited
         * EXTRA_ORIGIN key. A null listingType stores a null ordinal, which reads back as 0.
         */
        fun newIntent(context: Context, recommendationsIds: RecommendationsIdsList?,listingType:SearchCriteria.ListingType?,position:Int,hostLabel: String? = null): Intent {
            return Intent(context, RecommendationsActivity::class.java)
                .putExtra(EXTRA_RECOMMENDATIONS_IDS, recommendationsIds)
                .putExtra(EXTRA_LISTING_TYPE, listingType?.ordinal)
                .putExtra(EXTRA_POSITION_TO_SCROLL, position)
                .putExtra(EXTRA_ORIGIN, hostLabel)
        }
    }
}
