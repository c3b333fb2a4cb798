package com.obrolio.android.apps.features.commute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.AutoCompleteLocationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LocationSearchViewModel(
    private val locationSearch: LocationSearchUseCase,
    private val getGeocode: GetGeocodeUseCase,
    private val coroutineContexts: CoroutineContexts

) :
    ViewModel() {


    val autoCompleteResult = MutableLiveData<List<AutoCompleteLocationResult>>()
    val inputText = MutableLiveData<String>()

    /**
     * Each search posts when it completes, so results arrive in completion order, not call order.
     */
    fun search(input: String) {
        val coroutineScope = CoroutineScope(coroutineContexts.background)
        coroutineScope.launch {
            autoCompleteResult.postValue(locationSearch.invoke(input))
        }
    }

    fun getInputTextByLocation(lat: Double, lng: Double) {
        val coroutineScope = CoroutineScope(coroutineContexts.background)
        coroutineScope.launch {
            // Latitude comes first, then longitude, joined by ", ", for example "1.3, 103.8".
            inputText.postValue(getGeocode.invoke("$lat, $lng"))
        }
    }
}
