/*
 * Exposes the saved commutes and, once a listing is set, turns each commute into a widget item
 * with travel times for that listing. The items are posted to observers. It also deletes commutes
 * by id in the background.
 */
package com.obrolio.android.apps.features.commute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.Listing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommuteWidgetViewModel(
    getCommuteList: GetCommuteListUseCase,
    private val getCommuteDistanceList: GetCommuteDistanceListUseCase,
    private val removeCommute: CommuteRemoveUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    val commutes = getCommuteList.invoke()
    val commuteWidgetItems = MutableLiveData<List<CommuteWidgetItem>>()

    /**
     * Must be set before getCommuteDistance is called; while it is null, that call does nothing.
     */
    var listing: Listing? = null

    fun getCommuteDistance(commutes: List<Commute>) {
        listing?.let { listing ->
            CoroutineScope(coroutineContexts.background).launch {
                // Distances are fetched one commute at a time, and the full list is posted once,
                // so observers never see a partial list.
                commuteWidgetItems.postValue(commutes.map {
                    getCommuteDistanceList.invoke(listing, it)
                })
            }
        }
    }

    fun remove(commuteId: String) {
        val coroutineScope = CoroutineScope(coroutineContexts.background)
        coroutineScope.launch {
            removeCommute.invoke(commuteId)
        }
    }
}
