/*
 * Loads MRT lines in the background, indexes them in MrtSearchDelegate for id and name searches,
 * and tracks selection both as isSelected on each MrtStation and in MrtSelectionDelegate. The
 * index is filled only by fetchMrtStationList, so id lookups and selection changes find nothing
 * before it completes. Stations returned by searches are the same objects held in the posted
 * lists.
 */
package com.obrolio.android.apps.features.mrt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.MrtLine
import com.obrolio.android.core.entity.MrtStation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MrtSearchViewModel(
    private val mrtStationListUseCase: MrtStationListUseCase,
    private val coroutineContexts: CoroutineContexts
): ViewModel() {

    private val selectionDelegate = MrtSelectionDelegate()
    private val searchDelegate = MrtSearchDelegate()

    private val _mrtStationListLiveData by lazy { MutableLiveData<List<MrtLine>>() }
    val mrtStationListLiveData: LiveData<List<MrtLine>> = _mrtStationListLiveData

    private val _mrtToolTipStatus by lazy { MutableLiveData<Boolean>() }
    private val mrtToolTipStatus: LiveData<Boolean> = _mrtToolTipStatus

    override fun onCleared() {
        super.onCleared()
        selectionDelegate.clearSelection()
        coroutineContexts.cancel()
    }

    fun fetchMrtStationList(preselectedMrtIds: List<String>) {
        selectionDelegate.clearSelection()
        CoroutineScope(coroutineContexts.background).launch {
            val result = mrtStationListUseCase()
            searchDelegate.prepareSearch(result)
            // Runs after prepareSearch because it resolves ids through the new index, and before
            // posting so observers first see the preselection applied.
            saveSelection(preselectedMrtIds)
            _mrtStationListLiveData.postValue(result)
        }
    }

    fun getSelectionList(): List<String> {
        return selectionDelegate.getSelectionList()
    }

    fun setSelection(ids: List<String>, select: Boolean) {
        // One split id can return several interchange stations; each one is flagged and recorded
        // under its own id, which may still be the '/'-joined form.
        searchMrtStationById(ids = ids).forEach {
            it.isSelected = select
            selectionDelegate.setSelection(id = it.id, selected = select)
        }
    }

    fun resetSelection() {
        searchMrtStationById(ids = getSelectionList())
            .forEach {
                it.isSelected = false
            }
        selectionDelegate.clearSelection()
    }

    fun searchMrtStationById(ids: List<String>): List<MrtStation> {
        return searchDelegate.searchForMrtStationBySplitedIds(ids).flatten()
    }

    fun searchForMrtStationByQuery(query: String) : List<MrtStation> {
        return searchDelegate.searchForMrtStationByQuery(query = query)
    }

    fun notifyUpdate() {
        // Reposting the current list lets observers redraw after isSelected flags were changed in
        // place; the value is null before the first fetch.
        _mrtStationListLiveData.postValue(
            _mrtStationListLiveData.value
        )
    }

    fun saveSelection(selectionList: List<String>) {
        // Replaces the selection rather than adding to it, clearing stations currently selected
        // before marking the given ids.
        resetSelection()
        setSelection(ids = selectionList, select = true)
    }
}
