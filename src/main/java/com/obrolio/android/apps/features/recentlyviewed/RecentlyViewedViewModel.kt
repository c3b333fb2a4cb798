/*
 * Loads full listings for the recently viewed ids held in the cache. A caller passes those ids to
 * getListingsByIds, which fetches them through the use case in a background coroutine, reorders
 * the response with sortResponseByIds and posts either the listings or the error message.
 */
package com.obrolio.android.apps.features.recentlyviewed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Result
import com.obrolio.android.persistence.ViewedListingCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RecentlyViewedViewModel(
    private val useCase: RecentlyViewedUseCase,
    cache: ViewedListingCache,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {
    private val  _viewedListings = MutableLiveData<List<Listing>>()

    val viewedListings : LiveData<List<Listing>> = _viewedListings

    val errorMessage = MutableLiveData<String>()

    /**
     * Passed straight through from the cache; nothing in this class observes it.
     */
    val viewedListingIds: LiveData<List<Long>> = cache.getViewedListings()

    fun getListingsByIds(listingsIds: List<Long>) {
        CoroutineScope(coroutineContexts.background).launch {
            // Get at most the first 12 ids; nothing is fetched for 3 or fewer
            val idsToFetch = listingsIds.take(12)

            // For example, 3 ids return here with nothing posted, so viewedListings keeps whatever
            // value it held before.
            if (idsToFetch.isEmpty() || idsToFetch.size <= 3) {
                return@launch
            } else {
                val result = useCase.getListingsByIds(idsToFetch)

                // Any other Result type posts nothing to either LiveData.
                if (result is Result.Success) {
                    val listings = result.data.items
                    val sortedListings = sortResponseByIds(listings, idsToFetch)

                    _viewedListings.postValue(sortedListings)
                }  else if (result is Result.Error) {
                    errorMessage.postValue(result.exception.message)
                }
            }
        }
    }

    // Orders the response to match the order of the requested ids
    internal fun sortResponseByIds(response: List<Listing>, ids: List<Long>): List<Listing> {
        // Maps each id to its position, and with duplicate ids the last position wins. For ids
        // [30, 10, 20] and a response ordered 10, 20, 30, the keys are 1, 2, 0, giving 30, 10, 20.
        // A listing whose id was not requested gets a null key and sorts first.
        val indexMap: Map<Long, Int> = ids.withIndex().associate { it.value to it.index }
        return response.sortedBy { indexMap[it.id] }
    }

    companion object
}
