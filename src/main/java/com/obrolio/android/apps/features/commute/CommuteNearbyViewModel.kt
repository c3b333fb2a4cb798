/*
 * Backs a view of commutes near one listing, and setListing must run before the other calls.
 * getCommuteDistance turns commutes into widget items measured from that listing. getDirections
 * fetches a route from the listing to a chosen item. Results are posted to LiveData from
 * background coroutines.
 */
package com.obrolio.android.apps.features.commute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.MapRoute
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommuteNearbyViewModel(
    getCommuteList: GetCommuteListUseCase,
    private val getCommuteDistanceList: GetCommuteDistanceListUseCase,
    private val getDirections: GetDirectionsUseCase,
    private val coroutineContexts: CoroutineContexts
    ) : ViewModel() {
    val commutes: LiveData<List<Commute>> = getCommuteList()
    val commuteWidgetItems: MutableLiveData<List<CommuteWidgetItem>> = MutableLiveData()
    val directions: MutableLiveData<MapRoute> = MutableLiveData()
    private var listing: Listing? = null

    fun setListing(listing: Listing?) {
        this.listing = listing
    }

    fun getCommuteDistance(commutes: List<Commute>) {
        // With no listing set, the call does nothing and commuteWidgetItems keeps its earlier
        // value.
        listing?.let { listing ->
            CoroutineScope(coroutineContexts.background).launch {
                // Distances are fetched one commute after another in a single coroutine and posted
                // together as one list, in input order.
                commuteWidgetItems.postValue(commutes.map {
                    getCommuteDistanceList(listing, it)
                })
            }
        }
    }

    fun getDirections(commuteWidgetItem: CommuteWidgetItem, mode: CommuteMode) {
        // Throws IllegalArgumentException when no listing is set or it lacks coordinates; this
        // happens before launching, so the caller sees it.
        val listingLat = requireNotNull(listing?.latitude).toDouble()
        val listingLng = requireNotNull(listing?.longitude).toDouble()
        CoroutineScope(coroutineContexts.background).launch {
            val result = getDirections(Pair(listingLat, listingLng), commuteWidgetItem.latLng, mode)
            // A failed lookup posts nothing, so directions keeps its last route.
            if (result is Result.Success) {
                directions.postValue(result.data)
            }
        }
    }
}
