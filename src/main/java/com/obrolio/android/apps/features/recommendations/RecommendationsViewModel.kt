/*
 * Serves a paged list of recommended listings and lets the user shortlist, unshortlist or restore
 * them. fetchListings posts a new PagedResource from the search use case, and the three switchMaps
 * re-point listings, totalItems and networkState at that resource, so each fetch replaces all
 * three sources together. Shortlist and restore calls run in background coroutines. Results and
 * errors come back through shortListed, errorMessage and unauthorisedException via postValue.
 * onCleared unsubscribes the use case.
 */
package com.obrolio.android.apps.features.recommendations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.obrolio.android.apps.entity.PagedResource
import com.obrolio.android.apps.features.searchresults.SearchListingsUseCase
import com.obrolio.android.apps.features.searchresults.SearchResultsSort
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.network.exception.UnauthorisedException
import com.obrolio.android.persistence.ViewedListingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecommendationsViewModel(
    private val useCase: SearchListingsUseCase,
    cache: ViewedListingCache,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {
    /**
     * Becomes true only when the listings switchMap runs, which needs an active observer of
     * listings; onCleared sets it back to false.
     */
    var hasFetched = false
        private set

    private val pagedResource = MutableLiveData<PagedResource<Listing>>()

    val shortListed = MutableLiveData<Pair<Long, Boolean>>()

    val errorMessage = MutableLiveData<String>()

    val unauthorisedException = MutableLiveData<UnauthorisedException>()

    val listings: LiveData<PagedList<Listing>> = Transformations.switchMap(pagedResource) {
        hasFetched = true
        it.pagedList
    }

    private val totalItems: LiveData<Long> = Transformations.switchMap(pagedResource) {
        it.totalItems
    }

    val networkState: LiveData<NetworkState> = Transformations.switchMap(pagedResource) {
        it.networkState
    }

    val viewedListingIds: LiveData<List<Long>> = cache.getViewedListings()

    override fun onCleared() {
        super.onCleared()
        useCase.unsubscribe()
        hasFetched = false
    }

    /**
     * postValue lets this be called from any thread. If two fetches post before the main thread
     * handles them, only the later resource reaches the switchMaps.
     */
    fun fetchListings(searchCriteriaParam: SearchCriteriaParam, page: Int) {
        val resource = useCase.searchListings(
            searchCriteriaParam,
            page,
            false,
            // sends request in order of loaded ids in cache
            SearchResultsSort.LISTING_IDS_QUERY_ORDER
        )
        pagedResource.postValue(resource)
    }

    fun retry() {
        // Does nothing before the first fetch, or when the current resource carries no retry
        // action.
        pagedResource.value?.retry?.invoke()
    }

    fun restoreListing(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            // The string id is parsed here, so text that is not a whole number throws
            // NumberFormatException inside the coroutine.
            useCase.restoreListing(listingId.toLong())
        }
    }

    fun shortList(listingId: Long) {
        CoroutineScope(coroutineContexts.background).launch {
            val result =
                useCase.addShortList(listingId)
            if (result is Result.Success) {
                // The pair is (listing id, shortlisted state), the state being the server's
                // success flag. unShortList posts false for the same id.
                shortListed.postValue(Pair(listingId, result.data))
            } else if (result is Result.Error) {
                val exception = result.exception
                // Unauthorised failures get their own LiveData, so they can be handled apart from
                // plain messages; unShortList sends every error to errorMessage.
                if (exception is UnauthorisedException) {
                    unauthorisedException.postValue(
                        exception
                    )
                } else {
                    errorMessage.postValue(exception.message)
                }
            }
        }
    }

    fun unShortList(listingId: Long) {
        CoroutineScope(coroutineContexts.background).launch {
            val result =
                useCase.removeShortList(listingId)
            if (result is Result.Success) {
                // The state is always false here, whatever the success data holds.
                shortListed.postValue(Pair(listingId, false))
            } else if (result is Result.Error) {
                errorMessage.postValue(result.exception.message)
            }
        }
    }
}
