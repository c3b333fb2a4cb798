/*
 * Shows search results as map markers with a pager of detail cards, grouping listings that share a
 * propertyId into one property card. The base class calls buildRequest, and the reply reaches
 * handleResponse. That method merges the current items and passes them to the handleResponse
 * overload that takes an array. Each card reads two local id lists to show its viewed mark and its
 * shortlist heart. View model LiveData, a content observer and local broadcasts update those
 * lists, and each update resets the pager adapter to redraw the cards. onAttach injects
 * dependencies before using the view model, and it registers the receiver and observer that
 * onDetach removes.
 */
package com.dormefen.android.apps.ui.map

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.data.content.ListingViews
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.http.ListingSearchRequest
import com.dormefen.android.apps.models.ISearchResultMapItem
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchResultItem
import com.dormefen.android.apps.models.SearchResultItems
import com.dormefen.android.apps.models.SearchResultProperty
import com.dormefen.android.apps.models.Viewable
import com.dormefen.android.apps.ui.PopUpActivity
import com.dormefen.android.apps.ui.authenticate.ShortlistLoginFragment
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.search.SearchCriteriaProvider
import com.obrolio.android.apps.features.searchresults.SearchResultMapViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class SearchResultMapFragment : CompositeMapFragment<ISearchResultMapItem, SearchResultItems>() {

    /**
     * Created in onAttach and set back to null in onDetach.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Must be assigned before viewModel is first read, or lateinit throws; onAttach runs injection
     * before initViewModel touches viewModel.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * Built on first access and tied to this fragment's store; NONE means no locking, so it is
     * only read from the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, vmFactory).get(SearchResultMapViewModel::class.java)
    }

    /**
     * Listing whose shortlisting waits for login; set by onShortlistAdd and always cleared by the
     * shortlist branch of onActivityResult.
     */
    private var mPendingListId: String? = null

    /**
     * Copy of the view model's latest shortlist, replaced whole on each emission.
     */
    private val mShortlistedListingIds = mutableListOf<String>()
    /**
     * Ids reported viewed while attached; repeats are added again, which contains() tolerates.
     */
    private val mViewedIds = mutableListOf<String>()

    /**
     * Handler() binds to the looper of the thread that builds the fragment, so onChange runs
     * there.
     */
    private val mContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean, uri: Uri) {
            // URIs that carry no listing id are ignored.
            val listingId = ListingViews.getListingId(uri)
            if (listingId != null) {
                mViewedIds.add(listingId)

                // Setting the adapter again rebuilds every page so indicators redraw, but it
                // resets the position, so the current item is saved and restored.
                val currentPosition = mViewPager.currentItem
                mViewPager.adapter = mAdapter
                mViewPager.currentItem = currentPosition
            }
        }
    }

    private fun inflateListingDetailsView(inflater: LayoutInflater, container: ViewGroup?, item: ISearchResultMapItem): View {
        val view = inflater.inflate(R.layout.map_item_listing, container, false)

        if (item is Viewable) {
            // A card counts as viewed if the model says so or if the observer has reported it
            // since attach.
            val viewed = item.isViewed || mViewedIds.contains(item.getId())

            view.findViewById<View>(R.id.viewed_indicator).visibility = if (viewed) View.VISIBLE else View.GONE
        }

        view.findViewById<TextView>(R.id.subtitle).text = item.subtitle

        view.findViewById<ImageButton>(R.id.shortlist_button).visibility = View.VISIBLE
        // The state is read once at inflation, and the click handler below uses that snapshot, so
        // cards must be rebuilt when the list changes.
        val isShortlisted = mShortlistedListingIds.contains(item.id)
        view.findViewById<ImageButton>(R.id.shortlist_button).setImageResource(if (isShortlisted) R.drawable.heart_active else R.drawable.heart_inactive)
        view.findViewById<ImageButton>(R.id.shortlist_button).contentDescription = resources.getString(if (isShortlisted) {
            R.string.content_description_shortlist_shortlisted
        } else {
            R.string.content_description_shortlist_normal
        })
        view.findViewById<ImageButton>(R.id.shortlist_button).setOnClickListener {
            if (isShortlisted) {
                viewModel.unShortList(item.id)
            } else {
                onShortlistAdd(item.id)
            }
        }

        view.setOnClickListener {
            context?.let {
                it.startActivity(ListingDetailsActivity.newIntent(it, item.id, item.listingTypeCode, getContext()?.getString(R.string.map_view)))
            }
        }

        return view
    }

    /**
     * Example: A(p1), B(p1), C(no id), D(p2) gives SearchResultProperty(A), D, then C. ArrayMap
     * iterates keys in hash order, so group order need not match the input.
     */
    private fun merge(items: Array<out SearchResultItem>?): Array<out ISearchResultMapItem>? {
        // do not merge if the length is 1 and below
        if (items == null || items.size <= 1)
            // Empty or single-item arrays come back unchanged, even if the one item has no
            // propertyId.
            return items

        val resultMap = ArrayMap<CharSequence, ArrayList<SearchResultItem>>()
        val unmergedItems = ArrayList<SearchResultItem>()

        items
            .forEach {
                val propertyId = it.propertyId
                // When there are two or more items, those without a propertyId are kept as single
                // listings at the end of the result.
                if (propertyId.isNullOrEmpty()) {
                    unmergedItems.add(it)
                    return@forEach
                }

                if (!resultMap.containsKey(propertyId)) {
                    resultMap[propertyId] = ArrayList()
                }

                resultMap[propertyId]?.add(it)
            }

        return ArrayList<ISearchResultMapItem>()
            .run {
                resultMap.keys.forEach { propertyId ->
                    val listingItems = resultMap[propertyId]
                    // Keys come from the map itself, so the list is present. A group of one stays
                    // a plain listing, and a larger group becomes a property built from its first
                    // item only.
                    if (listingItems?.size == 1) {
                        add(listingItems[0])
                    } else
                        add(SearchResultProperty(listingItems?.first()))
                }
                // Items without a propertyId go after all groups.
                addAll(unmergedItems)
                toTypedArray()
            }
    }

    override fun onStart() {
        super.onStart()
        // Logged-out users get no fetch, and the last emitted list stays in place.
        if (sessionHandler.isUserLoggedIn()) {
            viewModel.getShortLists()
        }
    }

    private fun initViewModel() {
        viewModel.shortListedListingIds.observe(this) {
            mShortlistedListingIds.clear()
            mShortlistedListingIds.addAll(it)
            // Markers are told about the new favourites before the cards are rebuilt.
            mMarkerManager.notifyFavoritesChanged(mMap, it)

            val currentPosition = mViewPager.currentItem
            mViewPager.adapter = mAdapter
            mViewPager.currentItem = currentPosition
        }

        viewModel.errorMessage.observe(this) {
            showToast(it)
        }

        // An unauthorised error opens the login popup. A pending id exists only if onShortlistAdd
        // set one.
        viewModel.unauthorisedException.observe(this) {
            showLogin()
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        // Injection happens before super and before initViewModel, because viewModel needs
        // vmFactory.
        super.onAttach(context)

        initViewModel()

        if (context !is SearchCriteriaProvider) {
            throw IllegalArgumentException("Activity should implement SearchCriteriaProvider")
        }

        this.broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts that arrive while no activity is attached are dropped.
                if (activity == null)
                    return
                when (intent.action) {
                    "SessionHandler.ACTION_LOGGED_IN" -> viewModel.getShortLists()
                    "com.dormefen.android.apps.widget.ACTION_LOGOUT" -> viewModel.shortListedListingIds.postValue(mutableListOf())
                }
            }
        }

        val filter = IntentFilter()
        filter.addAction("SessionHandler.ACTION_LOGGED_IN")
        filter.addAction("com.dormefen.android.apps.widget.ACTION_LOGOUT")

        LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver!!, filter)

        // Passing true also reports changes to URIs below CONTENT_URI.
        context.contentResolver.registerContentObserver(ListingViews.CONTENT_URI, true, mContentObserver)
    }

    override fun onDetach() {
        // Unregistering depends on context still being non-null here.
        context?.let { context ->
            broadcastReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver)
            }

            context.contentResolver.unregisterContentObserver(mContentObserver)
            broadcastReceiver = null
        }
        super.onDetach()
    }

    private fun onShortlistAdd(listingId: String) {
        if (sessionHandler.isUserLoggedIn()) {
            viewModel.shortList(listingId)
        } else {
            mPendingListId = listingId
            showLogin()
        }
    }

    /**
     * A cancelled login still clears the pending id, so that shortlist request is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_CODE_SHORTLIST) {
            if (resultCode == Activity.RESULT_OK) {
                if (mPendingListId != null) {
                    viewModel.shortList(mPendingListId!!)
                }
            }
            mPendingListId = null
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun inflateDetailsView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?, item: ISearchResultMapItem): View {
        // Any type other than LISTING is cast to SearchResultProperty. Both layouts must contain
        // the shared views that are filled below.
        val view = when (item.itemType) {
            ISearchResultMapItem.ItemType.LISTING -> inflateListingDetailsView(inflater, container, item)
            else -> inflatePropertyDetailsView(inflater, container, item as SearchResultProperty)
        }
        baseActivity.animUtils.fadeInImage(activity, view.findViewById<ImageView>(R.id.listing_image), item.highQualityImage?.content)
        view.findViewById<TextView>(R.id.listing_title).text = item.title
        view.findViewById<TextView>(R.id.listing_property_type).text = item.propertyType
        view.findViewById<TextView>(R.id.listing_beds_baths).text = item.bedsBaths
        view.findViewById<TextView>(R.id.listing_size).text = item.sizeInfo
        view.setOnLongClickListener {
            // A long press centres the map on the item at zoom 16.
            mMap.goToLocation(item.latitude.toDouble(), item.longitude.toDouble(), 16, true)
            true
        }

        return view
    }

    private fun inflatePropertyDetailsView(inflater: LayoutInflater, container: ViewGroup?, property: SearchResultProperty): View {
        val view = inflater.inflate(R.layout.map_item_property, container, false)
        view.findViewById<TextView>(R.id.subtitle).text = property.subtitle
        // When the property has no subtitle yet, a count request fills it in after the reply.
        if (property.subtitle.isNullOrEmpty()) {
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
            getPropertyListingCount(property, subtitle)
        }
        view.setOnClickListener {
            gotoPropertyListings(property.id)
        }
        return view
    }

    private fun gotoPropertyListings(propertyId: String) {
        // Nothing happens if there is no activity or no criteria. The clone keeps the provider's
        // own criteria unchanged while propertyId narrows the search.
        activity?.let { activity ->
            (activity as SearchCriteriaProvider).getSearchCriteria(null)?.run {
                val criteria = clone() as SearchCriteria
                criteria.propertyId = propertyId
                activity.startActivity(SearchResultsActivity.newIntent(activity, criteria, context?.getString(R.string.map_view)))
            }
        }
    }

    override fun handleResponse(response: SearchResultItems?) {
        response?.let {
            processSearchResult(it.currentItems)
        }
    }

    private fun processSearchResult(listings: Array<out SearchResultItem>?) {
        // Responses that arrive while not resumed are discarded.
        if (mIsResumed && listings != null) {
            val mergedResult = merge(listings)
            handleResponse(mergedResult)
        }
    }

    override fun handleErrorResponse() {
        // do nothing
    }

    /**
     * Requests page 1 with a page size of 1, because only totalItems is used. The callback checks
     * the activity again, since the fragment may detach before the reply.
     */
    private fun getPropertyListingCount(property: SearchResultProperty, subtitle: TextView) {
        activity?.let { activity ->
            (activity as SearchCriteriaProvider).getSearchCriteria(null)?.run {
                val criteria = clone() as SearchCriteria
                criteria.propertyId = property.id
                baseActivity.addNewRequest(ListingSearchRequest.createInstance(baseActivity.contextWrapper, criteria, PAGE_NUMBER_ONE, PAGE_SIZE_ONE, null, sessionHandler, { searchResultItems ->
                    if (getActivity() != null && searchResultItems != null) {
                        property.setCount(getActivity()!!, searchResultItems.totalItems)
                        subtitle.text = property.subtitle
                    }
                }, {
                    // errors are ignored
                }))
            }
        }
    }

    /**
     * Each map search asks for page 1 with 30 items, using the provider's current criteria.
     */
    override fun buildRequest(topLat: Double, bottomLat: Double, sl: Double): ListingSearchRequest =
            ListingSearchRequest.createInstance(
                    baseActivity.contextWrapper,
                    (activity as SearchCriteriaProvider).getSearchCriteria(null),
                    1,
                    30,
                    null,
                    sessionHandler,
                    responseListener,
                    errorResponseListener)

    /**
     * Runs the search again for the map's current visible region.
     */
    fun refresh() {
        searchByVisibleRegion()
    }

    /**
     * Opens the popup on the shortlist login screen; the result returns to onActivityResult under
     * REQUEST_CODE_SHORTLIST.
     */
    private fun showLogin() {
        context?.let {
            val intent = Intent(it, PopUpActivity::class.java)
            intent.putExtra(PopUpActivity.EXTRA_INITIAL_FRAGMENT, ShortlistLoginFragment::class.java.name)
            startActivityForResult(intent, REQUEST_CODE_SHORTLIST)
        }
    }

    private companion object {
        private const val REQUEST_CODE_SHORTLIST = 0
        private const val PAGE_SIZE_ONE = 1
        private const val PAGE_NUMBER_ONE = 1
    }
}
