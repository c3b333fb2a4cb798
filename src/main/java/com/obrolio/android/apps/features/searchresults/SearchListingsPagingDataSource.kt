/*
 * Loads search-result listings page by page for the Paging library. `loadInitial` fetches page 1,
 * and `loadAfter` fetches the page named by its key. Both hand on `page + 1` as the next key and
 * run on a background coroutine. Each load goes through `request`, which posts LOADING, LOADED or
 * an error to `networkState`, optionally excludes hidden listings, and reorders the page for the
 * chosen sort. A failed load is kept in `retryFunc` so that `retry()` can rerun it, and the first
 * page also publishes the total count.
 */
package com.obrolio.android.apps.features.searchresults

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.listings.ListingsDataSource
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.persistence.entity.ListingFeedbackReview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchListingsPagingDataSource(
    private val searchCriteria: SearchCriteriaParam,
    private val listingsDataSource: ListingsDataSource,
    private val shouldExcludeHiddenListings:Boolean,
    private val coroutineContexts: CoroutineContexts,
    private val searchResultsSort: SearchResultsSort?
) : PageKeyedDataSource<Int, Listing>() {

    /**
     * Holds the last failed load. It is replaced by each new failure and cleared by `retry` before
     * it runs.
     */
    private var retryFunc: (() -> Any)? = null

    private val _totalItems = MutableLiveData<Long>()
    val totalItems: LiveData<Long>
        get() = _totalItems

    private val _networkState = MutableLiveData<NetworkState>()
    val networkState: LiveData<NetworkState>
        get() = _networkState

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Listing>
    ) {
        // The callback is called from this background coroutine, not from the caller's thread.
        CoroutineScope(coroutineContexts.background).launch {
            val page = 1
            val data = request(page, params.requestedLoadSize)
            if (data != null) {
                _totalItems.postValue(data.totalItems)
                // A null previous key means nothing is ever loaded before page 1. The next key is
                // 2.
                callback.onResult(
                    data.items,
                    null,
                    page + 1
                )
            } else retryFunc = { loadInitial(params, callback) }
        }
    }

    // Pages are only appended; nothing is loaded before the first page.
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Listing>) {
    }

    /**
     * On failure the callback is never called, so paging stalls at this key until `retry` reruns
     * the same params.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Listing>) {
        CoroutineScope(coroutineContexts.background).launch {
            val page = params.key
            val data = request(page, params.requestedLoadSize)
            if (data != null) {
                callback.onResult(
                    data.items,
                    page + 1
                )
            } else retryFunc = { loadAfter(params, callback) }
        }
    }

    fun retry() {
        // The stored load is cleared before it is invoked, so a failure during the rerun can store
        // itself again.
        val func = retryFunc
        retryFunc = null
        func?.invoke()
    }

    private suspend fun request(page: Int, pageSize: Int): Paginated<Listing>? {
        _networkState.postValue(NetworkState.LOADING)
        if (shouldExcludeHiddenListings) {
            // Hidden ids are fetched on every page and written into the shared criteria. Each
            // page's query therefore uses the current set.
            val ids = listingsDataSource.getHiddenListingIds()
            searchCriteria?.excludeListingIds = ids
        }
        val result = listingsDataSource.getListings(page, pageSize, searchCriteria)
        val data = when (result) {
            is Result.Success -> result.data
            is Result.Error -> {
                val exception = result.exception
                _networkState.postValue(NetworkState.error(exception.message, exception))
                return null
            }
        }

        // Hidden listings get their hidden time and the others get 0, so the newest hidden items
        // come first. For example, times 300, 0 and 100 become 300, 100, 0. This only reorders
        // within one page.
        if(searchResultsSort == SearchResultsSort.DATE_DESCENDING){
            val hiddenListings = listingsDataSource.getAllHiddenListings()
            val map = mapToIdAndDate(hiddenListings)
            if(map.isNotEmpty()) {
                for (listing in data.items) {
                    listing.hiddenDate = map[listing.id] ?: 0L
                }
                data.items = data.items.sortedByDescending { it.hiddenDate }
            }
        }

        // Listings follow the order of the ids in the query. An id that is not in the list gets
        // index -1 and moves to the front.
        if(searchResultsSort == SearchResultsSort.LISTING_IDS_QUERY_ORDER){
            data.items = sortListingsByQueryOrder(data.items, searchCriteria?.listing_id)
        }

        _networkState.postValue(NetworkState.LOADED)
        return data
    }

    private fun mapToIdAndDate(list:List<ListingFeedbackReview>?):Map<Long, Long>{
    // An empty map makes the date sort above skip its reordering.
    if(list.isNullOrEmpty()) return mapOf()
    // If a listing id appears twice, the last entry's time wins.
    return list.associate { Pair(it.listingId, it.hiddenTime) }
    }

    private fun sortListingsByQueryOrder(listings: List<Listing>, queryListingIds: List<Long>?):List<Listing>{
        return queryListingIds?.let { listings.sortedBy { listing -> queryListingIds.indexOf(listing.id) } } ?: listings
    }

}
