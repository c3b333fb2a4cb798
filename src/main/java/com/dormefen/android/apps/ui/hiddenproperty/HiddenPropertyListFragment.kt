/*
 * Lists the user's hidden listings with paging, an empty state and a count line, backed by a
 * HiddenPropertyViewModel shared with the host activity. Observers are registered in onAttach. The
 * adapter and views are built in onViewCreated, and onStart asks the view model for the hidden
 * ids. When ids arrive, the fragment shows the empty state or, on the first pass, fetches listings
 * filtered by those ids; paged results go to the adapter and to a parent ListingsObserver. When
 * paging reaches its end, ids with no returned listing are deleted and the trimmed id list is
 * posted back.
 */
package com.dormefen.android.apps.ui.hiddenproperty

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.ListingsObserver
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter
import com.dormefen.android.apps.util.FragmentUtils
import com.obrolio.android.apps.entity.BoundryCallBackType
import com.obrolio.android.apps.features.hiddenproperty.HiddenPropertyViewModel
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.SearchCriteriaParam
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_hidden_property_list.*

class HiddenPropertyListFragment : BaseFragment(), HiddenPropertyItemListener {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    // Scoped to the activity, so siblings share one instance; vmFactory must be injected before
    // the first read, which happens in initViewModel.
    private val viewModel: HiddenPropertyViewModel by activityViewModels { vmFactory }
    private lateinit var searchCriteria: SearchCriteria
    private lateinit var searchCriteriaParam: SearchCriteriaParam
    private lateinit var adapter: HiddenPropertyListAdapter
    private val pagedListCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) {
        }

        override fun onInserted(position: Int, count: Int) {
        }

        override fun onRemoved(position: Int, count: Int) {
        }
    }

    override fun onAttach(context: Context) {
        // Injection has to precede initViewModel, because touching viewModel resolves the delegate
        // through vmFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hidden_property_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup()
    }

    override fun onStart() {
        super.onStart()
        // Shows a loading row until hidden ids arrive; the hiddenListingIds observer switches it
        // to LOADED.
        adapter.updateNetworkState(NetworkState.LOADING)
        viewModel.fetchHiddenListingIds()
    }

    private fun setup() {
        searchCriteria = SearchCriteria.newInstance()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        attachRecyclerViewAdapter()
        swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
            // The spinner is dismissed as soon as the refresh is requested, not when new data
            // lands.
            swipeRefresh.hideRefreshing()
        }
    }

    private fun initViewModel() {
        // Registered with the fragment lifecycle before the view exists; LiveData delivers only
        // once the fragment is started, by which time setup has created the adapter and views.
        viewModel.listings.observe(this) {
            // Moves the empty callback from the previous list to the new one, so at most one list
            // holds it.
            adapter.currentList?.removeWeakCallback(pagedListCallback)
            it.addWeakCallback(null, pagedListCallback)
            adapter.submitList(it)

            // The parent lookup may yield null, and then no one is notified.
            val listingsObserver = FragmentUtils.getParent(this, ListingsObserver::class.java)
            listingsObserver?.listUpdated()
        }
        viewModel.totalItems.observe(this) {
            notifyResultsFetched(it)
        }
        viewModel.networkState.observe(this) {
            if (it.isError) {
                val listingsObserver = FragmentUtils.getParent(this, ListingsObserver::class.java)
                listingsObserver?.loadError()
            }
            adapter.updateNetworkState(it)
        }
        viewModel.errorMessage.observe(this) {
            showToast(it)
        }
        viewModel.listingsBoundaryCallbackType.observe(this) {
            // Only ZERO and END are handled; any other boundary type is ignored here.
            when {
                it == BoundryCallBackType.ZERO -> toggleEmptyStateVisibility(true)
                it == BoundryCallBackType.END -> removeInvalidListingsFromDB()
            }
        }
        viewModel.hiddenListingIds.observe(this) {
            adapter.updateNetworkState(NetworkState.LOADED)
            // A null list and an empty list both count as empty; the count text is updated only
            // when there is at least one id.
            val showEmpty = it == null || it.isEmpty()
            toggleEmptyStateVisibility(showEmpty)
            if (!showEmpty) {
                // Posting trimmed ids in removeInvalidListingsFromDB re-enters this observer;
                // hasFetched decides whether that starts another listing fetch.
                if (!viewModel.hasFetched) {
                    fetchListings()
                }
                val hiddenPropertiesCountText = resources.getQuantityString(
                    R.plurals.hidden_property_count_info,
                    it.size,
                    it.size
                )
                hiddenPropertyCountTxt.text = hiddenPropertiesCountText
            }
        }
    }

    private fun removeInvalidListingsFromDB() {
        val currentListIds = adapter.currentList?.map { it.id }
        val currentListSize = adapter.currentList?.count() ?: 0
        // Cleanup runs only when fewer listings loaded than ids exist, e.g. 3 listings for 5 ids;
        // equal counts skip it.
        val hiddenListingIdsSize = viewModel.hiddenListingIds.value?.count() ?: 0
        if (currentListSize < hiddenListingIdsSize) {
            val validIds = mutableListOf<Long>()
            val inValidIds = mutableListOf<Long>()
            viewModel.hiddenListingIds.value?.forEach {
                val id = it.toLong()
                // An id counts as valid when the id list is null or contains it. For ids 1,2,3 and
                // loaded ids 1,3, valid is 1,3 and invalid is 2.
                if (currentListIds?.contains(id) != false) {
                    validIds.add(id)
                } else {
                    inValidIds.add(id)
                }
            }
            if (!inValidIds.isNullOrEmpty()) {
                viewModel.deleteRecords(inValidIds)
            }
            // postValue applies later on the main thread and triggers the hiddenListingIds
            // observer again.
            viewModel.hiddenListingIds.postValue(validIds)
        }
    }

    private fun toggleEmptyStateVisibility(showEmpty: Boolean) {
        empty_view.visibility = if (showEmpty) View.VISIBLE else View.GONE
        hiddenPropertyCountTxt.visibility = if (showEmpty) View.GONE else View.VISIBLE
        swipeRefresh.visibility = if (showEmpty) View.GONE else View.VISIBLE
        // Once nothing is hidden, the criteria stop carrying listing ids.
        if (showEmpty) {
            searchCriteria.listing_id = null
        }
    }

    // A null total is reported as 0. The locale flag is true only when the market equals
    // "residential".
    private fun notifyResultsFetched(totalItems: Long?) {
        val resultsInRentScope = searchCriteria.isForRent
        val resultsInPrimaryLocale = searchCriteria.market == "residential"
        val metaData = ExtendedPagedListAdapter.MetaData(
            resultsInRentScope,
            resultsInPrimaryLocale,
            totalItems ?: 0
        )
        adapter.updateMetaData(metaData)
    }

    private fun fetchListings() {
        // Params are rebuilt from the criteria on each fetch, then restricted to the current
        // hidden ids and requested in pages of 20.
        searchCriteriaParam = searchCriteria.toSearchCriteriaParam(activity, sessionHandler)
        searchCriteriaParam.listing_id = viewModel.hiddenListingIds.value
        viewModel.fetchListings(searchCriteriaParam, 20)
    }

    private fun attachRecyclerViewAdapter() {
        // The check avoids reading an unset lateinit on the first call; on later calls it detaches
        // the callback from the old adapter's list.
        if (this::adapter.isInitialized) {
            adapter.currentList?.removeWeakCallback(pagedListCallback)
        }
        adapter = createAdapter()
        recyclerView.adapter = adapter
    }

    // The view model's retry is handed to the adapter as its retry action.
    private fun createAdapter() = HiddenPropertyListAdapter(
        baseActivity.animUtils,
        this,
        viewModel::retry
    )

    override fun onHiddenListingItemClicked(position: Int, listing: Listing) {
        // Only loaded listings whose id is still hidden are passed on, as strings. If the clicked
        // listing is not among them, indexOf returns -1.
        val currentHiddenListings = adapter.currentList?.filter {
            viewModel.hiddenListingIds.value?.contains(it.id) == true
        }
        val ids = currentHiddenListings?.map {
            it.id.toString()
        } ?: emptyList()
        val searchCriteriaTrackable = ArrayList(ids)
        val currentItemIndex = searchCriteriaTrackable.indexOf(listing.id.toString())
        /** Set the hidden listing ids on the criteria handed to the details screen */
        searchCriteria.listing_id = viewModel.hiddenListingIds.value
        startActivity(
            ListingDetailsActivity.newIntent(
                activity,
                searchCriteriaTrackable,
                currentItemIndex,
                searchCriteria,
                listing,
                true,
                hostLabel
            )
        )
    }

    // The toast appears before the restore call, whatever that call's outcome.
    override fun onUnHideListingClicked(position: Int, listing: Listing) {
        Toast.makeText(
            requireContext(),
            requireContext().resources.getString(R.string.restore_hidden_listing),
            Toast.LENGTH_SHORT
        )
            .show()
        viewModel.restoreListing(listing.id.toString())
        // The row is redrawn from the in-memory listing, so it updates without waiting for a
        // reload.
        listing.shouldNotShowOnUi = true
        adapter.notifyItemChanged(position)
        // The host activity must be a GuruActivity, or the cast throws.
        AnalyticsEventBuilder((baseActivity as GuruActivity).remoteConfigUtil)
            .withTrackableContext(baseActivity.trackableContext)
            .sendRestoreListing(context, listing)
    }
}
