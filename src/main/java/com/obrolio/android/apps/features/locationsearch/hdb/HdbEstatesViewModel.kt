/*
 * Fetches estate reference data on the background context and publishes it through LiveData as
 * selectable options. It uses postValue because the work runs off the main thread, and onCleared
 * cancels the shared CoroutineContexts.
 */
package com.obrolio.android.apps.features.locationsearch.hdb

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.apps.features.locationsearch.LocationOptionUiModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.ReferenceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HdbEstatesViewModel(
    private val hdbEstatesUseCase: GetHdbEstatesUseCase,
    private val coroutineContexts: CoroutineContexts,
) : ViewModel() {

    private val _locationOptionLiveData: MutableLiveData<List<LocationOptionUiModel>> by lazy {
        MutableLiveData<List<LocationOptionUiModel>>()
    }

    val locationOptionLiveData: LiveData<List<LocationOptionUiModel>> = _locationOptionLiveData


    override fun onCleared() {
        super.onCleared()
        coroutineContexts.cancel()
    }

    /**
     * Each call launches a separate fetch, and every fetch that completes posts a fresh list.
     */
    fun getLocations(preselectedLocationIds: List<String>?) {
        CoroutineScope(coroutineContexts.background).launch {
            val estates = hdbEstatesUseCase.invoke()
            val mappedToUiModel = mapToUiModel(preselectedLocationIds, estates)
            _locationOptionLiveData.postValue(mappedToUiModel)
        }
    }

    /**
     * Unlike the district version, the list stays flat and keeps the data source's order, and the
     * label is the value alone.
     */
    private fun mapToUiModel(preselectedLocationIds: List<String>?, estates: List<ReferenceData>): List<LocationOptionUiModel> {
        return estates.map { estate ->
            val isSelected = preselectedLocationIds?.contains(estate.key) ?: false

            LocationOptionUiModel(estate.key, estate.value, isSelected)
        }
    }
}
