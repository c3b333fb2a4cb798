/*
 * Fetches district reference data on the background context and publishes it through LiveData as a
 * flat option list sorted by key. Posted values reach observers on the main thread, and onCleared
 * cancels the shared CoroutineContexts.
 */
package com.obrolio.android.apps.features.locationsearch.district

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.apps.features.locationsearch.LocationOptionUiModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.ReferenceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DistrictsLocationViewModel(
    private val districtsUseCase: GetDistrictsUseCase,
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

    fun getLocations(preselectedLocationIds: List<String>?) {
        CoroutineScope(coroutineContexts.background).launch {
            val districts = districtsUseCase.invoke()
            val mappedToUiModel = mapToUiModel(preselectedLocationIds, districts)
            // postValue is used because this block runs off the main thread.
            _locationOptionLiveData.postValue(mappedToUiModel)
        }
    }

    /**
     * Only the children of each top-level entry become options; the top-level entries themselves
     * are dropped.
     */
    private fun mapToUiModel(preselectedLocationIds: List<String>?, districts: List<ReferenceData>): List<LocationOptionUiModel> {
        // flatten data
        val result =  districts.flatMap { region ->
            region.children.map { estate ->
                // Check if the estate's code is in the list of selected codes
                val isSelected = preselectedLocationIds?.contains(estate.key) ?: false

                // For key "D01" and value "Raffles" the label is "D01 Raffles".
                LocationOptionUiModel(estate.key, "${estate.key} ${estate.value}", isSelected)
            }
        }

        // sort data
        return result.sortedBy { it.key }
    }
}
