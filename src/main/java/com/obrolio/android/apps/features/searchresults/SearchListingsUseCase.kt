/*
 * Runs a paged listing search through the Android Paging library and wraps short-list and
 * hidden-listing calls from two data sources. searchListings builds a paging data-source factory
 * and a LiveData paged list from it. It bundles that list with total-count and network-state
 * LiveData that track the factory's current source, refresh and retry actions, and boundary
 * events. The short-list methods turn data-source Results into simpler payloads and pass errors
 * through unchanged. unsubscribe cancels the coroutine contexts that every paging factory built
 * here also receives.
 */
package com.obrolio.android.apps.features.searchresults

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.obrolio.android.apps.entity.BoundryCallBackType
import com.obrolio.android.apps.entity.PagedResource
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.listings.ListingsDataSource
import com.obrolio.android.core.data.shortlists.ShortListDataSource
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.network.models.ShortList

class SearchListingsUseCase(
    private val listingsDataSource: ListingsDataSource,
    private val shortListDataSource: ShortListDataSource,
    private val coroutineContexts: CoroutineContexts,
) {
    fun searchListings(
        searchCriteriaParam: SearchCriteriaParam,
        pageCount: Int,
        highlightsCountAdShown: Boolean,
        sort: SearchResultsSort? = null,
    ): PagedResource<Listing> {
        val factory = SearchListingsPagingDataSourceFactory(
            searchCriteriaParam,
            this.listingsDataSource,
            highlightsCountAdShown,
            coroutineContexts,
            sort
        )
        // The first load asks for the same count as each later page, and placeholders are off, so
        // the list holds only loaded items; with pageCount 20 the first load asks for 20 and each
        // following page 20 more.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(pageCount)
            .setPageSize(pageCount)
            .build()
        // postValue works from any thread, and observers of several quick posts may see only the
        // last one.
        val boundaryCallBackType = MutableLiveData<BoundryCallBackType>()
        val pagedList: LiveData<PagedList<Listing>> = LivePagedListBuilder(factory, config)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<Listing>() {
                override fun onZeroItemsLoaded() {
                    super.onZeroItemsLoaded()
                    boundaryCallBackType.postValue(BoundryCallBackType.ZERO)
                }

                override fun onItemAtEndLoaded(itemAtEnd: Listing) {
                    super.onItemAtEndLoaded(itemAtEnd)
                    boundaryCallBackType.postValue(BoundryCallBackType.END)
                }

                override fun onItemAtFrontLoaded(itemAtFront: Listing) {
                    super.onItemAtFrontLoaded(itemAtFront)
                    boundaryCallBackType.postValue(BoundryCallBackType.START)
                }
            })
            .build()
        // Total count and network state use switchMap on the factory's source LiveData, so when
        // that LiveData holds a new data source the observers follow the new one; the refresh and
        // retry lambdas read the current source only when called and do nothing if it is still
        // null.
        return PagedResource(
            Transformations.switchMap(factory.sourceLiveData, SearchListingsPagingDataSource::totalItems),
            pagedList,
            Transformations.switchMap(factory.sourceLiveData, SearchListingsPagingDataSource::networkState),
            { factory.sourceLiveData.value?.invalidate() },
            { factory.sourceLiveData.value?.retry() },
            boundaryCallBackType,
        )
    }

    /**
     * Obtain user short list items
     * @return
     * Success
     * data List<ShortList>
     *
     * error Error
     */
    suspend fun getShortLists(): Result<List<ShortList>> {
        val response = shortListDataSource.get()
        return when (response) {
            is Result.Success -> {
                val body = response.data
                // A null items list becomes an empty list, so a success never carries null data.
                Result.success(body.items ?: emptyList())
            }
            is Result.Error -> response
        }
    }

    /**
     * Add the listing to user short list
     * @param listingId
     *
     * @return
     * success
     * data true
     *
     * error Error
     */
    suspend fun addShortList(listingId: Long): Result<Boolean> {
        val response = shortListDataSource.add(listingId)
        return when (response) {
            is Result.Success -> {
                val body = response.data
                // A success Result only means the call completed; its Boolean is the body's own
                // success flag, which may be false.
                Result.success(body.success)
            }
            is Result.Error -> response
        }
    }

    /**
     * Remove an item from user short list
     * @param listingId
     * @return
     * success
     * data Boolean
     *
     *
     * error Error
     */
    suspend fun removeShortList(listingId: Long): Result<Boolean> {
        // Removal goes by the short-list entry id, not the listing id, so the current short list
        // is fetched first to map one to the other.
        val responseGetShortlist = shortListDataSource.get()
        return when (responseGetShortlist) {
            is Result.Success -> {
                val body = responseGetShortlist.data
                val itemShortlist = body.items
                // An empty short list, or one with no entry for this listing, counts as success
                // since nothing needs removing; if several entries match, only the first is
                // removed.
                if (itemShortlist.isNullOrEmpty())
                    return Result.success(true)

                // find listingId and get the body.id
                itemShortlist.firstOrNull { item -> item.listingId == listingId }?.let { shortList ->
                    val responseRemoveShortlist = shortListDataSource.remove(shortList.id)
                    // A successful remove call is reported as true whatever its body holds.
                    return when (responseRemoveShortlist) {
                        is Result.Success -> Result.success(true)
                        is Result.Error -> responseRemoveShortlist
                    }
                } ?: return Result.success(true)
            }
            is Result.Error -> responseGetShortlist
        }
    }

    /**
     * Hide listing
     *
     * @param userId
     * @param listingId
     *
     * @return
     * success
     * data Boolean
     *
     *
     * error Error
     */
    suspend fun hideListing(userId: Long, listingId: Long): Result<Boolean> {
        return listingsDataSource.hideListing(userId, listingId)
    }

    /**
     * Restore Listing
     *
     */
    suspend fun restoreListing(listingId: Long) {
        listingsDataSource.restoreListing(listingId)
    }

    /**
     * Get all hidden listing ids
     *
     */
    suspend fun getHiddenListingIds(): Result<List<Long>> {
        // There is no Error branch here; an exception from the data source reaches the caller
        // instead.
        return Result.success(listingsDataSource.getHiddenListingIds())
    }

    suspend fun deleteListingsFromListingFeedbackDatabase(listingIds: List<Long>) {
        return listingsDataSource.deleteListings(listingIds)
    }

    fun unsubscribe() {
        // This also affects paging factories built by searchListings, which were given the same
        // coroutine contexts.
        coroutineContexts.cancel()
    }
}
