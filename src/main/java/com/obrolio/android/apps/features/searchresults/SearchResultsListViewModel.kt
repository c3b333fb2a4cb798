/*
 * Exposes paged search-result listings, and the actions a user takes on them, to a view through
 * LiveData. fetchListings posts a PagedResource from the use case into pagedResource. The
 * switchMap-derived streams then follow whichever resource was posted last. refresh and retry act
 * on that same current resource. Shortlist, hide and restore run on the background context and
 * report outcomes by posting to their own LiveData.
 */
package com.obrolio.android.apps.features.searchresults

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.obrolio.android.apps.entity.BoundryCallBackType
import com.obrolio.android.apps.entity.PagedResource
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.network.exception.UnauthorisedException
import com.obrolio.android.persistence.ListingFeedbackDatabase
import com.obrolio.android.persistence.ViewedListingCache
import com.obrolio.android.persistence.entity.ListingFeedbackReview
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchResultsListViewModel(private val useCase: SearchListingsUseCase,
                                 cache: ViewedListingCache,
                                 private val coroutineContexts: CoroutineContexts,
                                 reviewFeedbackDatabase: ListingFeedbackDatabase) : ViewModel() {

    /**
     * This becomes true inside the listings switchMap, so it needs both an observer on listings
     * and a posted resource; onCleared resets it.
     */
    var hasFetched: Boolean = false
        private set

    /**
     * Holds the latest search result; each derived stream below re-subscribes to the matching
     * field of every new value.
     */
    private val pagedResource = MutableLiveData<PagedResource<Listing>>()
    val shortListed: MutableLiveData<Pair<Long, Boolean>> = MutableLiveData()
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val unauthorisedException = MutableLiveData<UnauthorisedException>()

    /**
     * switchMap stops observing the previous resource's paged list, so an older search no longer
     * reaches observers.
     */
    val listings : LiveData<PagedList<Listing>> = Transformations.switchMap(pagedResource) {
        hasFetched = true
        it.pagedList
    }
    val totalItems: LiveData<Long> = Transformations.switchMap(pagedResource) { it.totalItems }
    val networkState : LiveData<NetworkState> = Transformations.switchMap(pagedResource) { it.networkState }
    val listingsBoundaryCallbackType : LiveData<BoundryCallBackType> = Transformations.switchMap(pagedResource) { it.boundryCallBackType }
    val viewedListingIds: LiveData<List<Long>> = cache.getViewedListings()
    val hiddenListingIds: LiveData<List<Long>> = reviewFeedbackDatabase.getHiddenListings()
    val hiddenListingsFeedbacks: LiveData<List<ListingFeedbackReview>> = reviewFeedbackDatabase.getHiddenListingsFeedbacks()

    private var searchId: String = ""

    val hiddenListingError: MutableLiveData<Listing?> = MutableLiveData()
    val hiddenListingSuccess: MutableLiveData<Pair<Listing, Int>> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        useCase.unsubscribe()
        hasFetched = false
    }

    fun fetchListings(searchCriteria: SearchCriteriaParam, role: Int, isSfEnabled: Boolean) {
        // postValue applies the value later on the main thread, so a refresh or retry called
        // straight after may still act on the previous resource.
        pagedResource.postValue(useCase.searchListings(searchCriteria,role, isSfEnabled))
    }

    fun refresh() {
        // The null checks make this do nothing before any fetch, or when the resource has no
        // refresh action.
        pagedResource.value?.refresh?.invoke()
    }

    fun retry() {
        pagedResource.value?.retry?.invoke()
    }

    fun shortList(listingId: Long) {
        CoroutineScope(coroutineContexts.background).launch {
            // On success the pair holds the id and the Boolean the use case returned. An
            // UnauthorisedException goes to its own stream, apart from plain error messages.
            when (val result = useCase.addShortList(listingId)) {
                is Result.Success -> shortListed.postValue(Pair(listingId, result.data))
                is Result.Error -> when (val exception = result.exception) {
                    is UnauthorisedException -> unauthorisedException.postValue(exception)
                    else -> errorMessage.postValue(exception.message)
                }
            }
        }
    }

    fun unShortList(listingId: Long) {
        CoroutineScope(coroutineContexts.background).launch {
            // Success always posts false for the id, and errors of every type go to errorMessage.
            when (val result = useCase.removeShortList(listingId)) {
                is Result.Success -> shortListed.postValue(Pair(listingId, false))
                is Result.Error -> errorMessage.postValue(result.exception.message)
            }
        }
    }

    fun hideListing(listing: Listing, recyclerPos: Int, timeStamp: Long){
        CoroutineScope(coroutineContexts.background).launch {
            // On success the listing and the caller's recycler position are posted together. On
            // error the listing itself goes to hiddenListingError.
            when (val result = useCase.hideListing(listing.id, timeStamp)) {
                is Result.Success -> {
                    hiddenListingSuccess.postValue(Pair(listing, recyclerPos))
                    // Clear any previously reported hide failure
                    hiddenListingError.postValue(null)
                }
                is Result.Error -> {
                    hiddenListingError.postValue(listing)
                }
            }
        }
    }

    fun restoreListing(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            // toLong throws on a non-numeric id, and the use case's result is ignored.
            useCase.restoreListing(listingId.toLong())
        }
    }

    // Returns the current search id, generating a fresh one first when requested
    fun getSearchId(createNew: Boolean = false): String {
        // A call with createNew stores a new random UUID string, and later calls return it.
        if (createNew) { searchId = UUID.randomUUID().toString() }
        return searchId
    }
}
