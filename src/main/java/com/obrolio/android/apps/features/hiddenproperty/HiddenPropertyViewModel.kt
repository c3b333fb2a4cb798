/*
 * Backs a screen of hidden listings: it loads the user's hidden listing ids, runs a paged,
 * date-descending listing search, and lets the user restore a hidden listing or delete feedback
 * records. Each search posts a new PagedResource into pagedResource, and the four public LiveData
 * switch to that resource's own streams, so observers follow whichever search was posted last. The
 * id list and the search are loaded separately. hasFetched tracks whether the current search has
 * delivered its paged list since the ids were last reloaded.
 */
package com.obrolio.android.apps.features.hiddenproperty

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.obrolio.android.apps.entity.BoundryCallBackType
import com.obrolio.android.apps.entity.PagedResource
import com.obrolio.android.apps.features.searchresults.SearchListingsUseCase
import com.obrolio.android.apps.features.searchresults.SearchResultsSort
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.network.exception.UnauthorisedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HiddenPropertyViewModel(
    private val useCase: SearchListingsUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    /**
     * Source for all four switchMap streams below, which run only while they have an observer.
     */
    private val pagedResource = MutableLiveData<PagedResource<Listing>>()

    val hiddenListingIds = MutableLiveData<List<Long>>()

    val errorMessage = MutableLiveData<String>()
    private val unauthorisedException = MutableLiveData<UnauthorisedException>()

    /**
     * Goes true when an observed listings stream receives a resource, and back to false on each id
     * reload and on onCleared.
     */
    var hasFetched: Boolean = false
        private set

    val listings: LiveData<PagedList<Listing>> = Transformations.switchMap(pagedResource) {
        hasFetched = true
        it.pagedList
    }
    val totalItems: LiveData<Long> = Transformations.switchMap(pagedResource) { it.totalItems }
    val networkState: LiveData<NetworkState> = Transformations.switchMap(pagedResource) { it.networkState }
    val listingsBoundaryCallbackType: LiveData<BoundryCallBackType> =
        Transformations.switchMap(pagedResource) { it.boundryCallBackType }

    public override fun onCleared() {
        super.onCleared()
        coroutineContexts.cancel()
        hasFetched = false
    }

    /**
     * On an error result nothing is posted, so observers keep the previous id list.
     */
    fun fetchHiddenListingIds() {
        hasFetched = false
        CoroutineScope(coroutineContexts.background).launch {
            val result = useCase.getHiddenListingIds()
            if (result is Result.Success) hiddenListingIds.postValue(result.data)
        }
    }


    fun fetchListings(param: SearchCriteriaParam, maxPages: Int) {
        pagedResource.postValue(
            useCase.searchListings(param, maxPages, false, SearchResultsSort.DATE_DESCENDING)
        )
    }

    /**
     * Reloads only the hidden ids. The paged search is re-run only by a new call to fetchListings.
     */
    fun refresh() {
        fetchHiddenListingIds()
    }

    /**
     * Does nothing if no resource has been set yet or it has no retry action. Because
     * fetchListings uses postValue, a resource posted moments earlier may not be the value here
     * yet.
     */
    fun retry() {
        pagedResource.value?.retry?.invoke()
    }

    /**
     * The id is dropped from the local list before the use case runs, so the UI updates without
     * waiting. For example, [5, 9] becomes [9] for "5". A listingId that is not numeric makes
     * toLong throw inside the coroutine.
     */
    fun restoreListing(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            hiddenListingIds.postValue(hiddenListingIds.value?.minus(listingId.toLong()))
            useCase.restoreListing(listingId.toLong())
        }


    }
    fun deleteRecords(listingId:List<Long>){
        CoroutineScope(coroutineContexts.background).launch {
            useCase.deleteListingsFromListingFeedbackDatabase(listingId)
        }
    }
}
