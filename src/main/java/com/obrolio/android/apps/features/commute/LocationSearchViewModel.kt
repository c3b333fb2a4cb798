/*
 * Backs a location search screen. Typed text yields autocomplete suggestions, and a coordinate
 * lookup yields an address for the input text; both are posted from background coroutines.
 */
package com.obrolio.android.apps.features.commute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.AutoCompleteLocationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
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
     * Holds the latest search so the next call can cancel it; it is null before the first search.
     */
    private var searchJob: Job? = null

    /**
     * A new search cancels the previous one, so only the latest query's results are posted.
     */
    fun search(input: String) {
        searchJob?.cancel()
        val coroutineScope = CoroutineScope(coroutineContexts.background)
        searchJob = coroutineScope.launch {
            val result = locationSearch.invoke(input)
            // Drops the results of a search that was cancelled after its request had already
            // returned.
            if (isActive) autoCompleteResult.postValue(result)
        }
    }

    fun getInputTextByLocation(lat: Double, lng: Double) {
        val coroutineScope = CoroutineScope(coroutineContexts.background)
        coroutineScope.launch {
            // Coordinates are joined as "lat, lng", so 1.5 and 2.0 give "1.5, 2.0"; a failed
            // lookup posts an empty string.
            inputText.postValue(getGeocode.invoke("$lat, $lng"))
        }
    }
}
