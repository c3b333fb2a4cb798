/*
 * Holds the map screen's selection state as LiveData: observers read the public views, and only
 * these setters write the backing fields. Choosing a location also toggles whether a reset is
 * offered. The original location can be set directly or built from raw coordinates.
 */
package com.dormefen.android.apps.ui.locationsearch.map

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dormefen.android.apps.models.AutoSuggestItem

class LocationGoogleMapViewModel : ViewModel() {
    private val _selectedLocation: MutableLiveData<AutoSuggestItem?> = MutableLiveData()
    private val _selectedLocationText: MutableLiveData<String?> = MutableLiveData()
    private val _ableToResetLocation: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _originalLocation: MutableLiveData<Location?> = MutableLiveData()

    val selectedLocation: LiveData<AutoSuggestItem?>
        get() = _selectedLocation
    val selectedLocationText: LiveData<String?>
        get() = _selectedLocationText
    val ableToResetLocation: LiveData<Boolean>
        get() = _ableToResetLocation
    val originalLocation: LiveData<Location?>
        get() = _originalLocation

    fun setSelectedLocation(autoSuggestItem: AutoSuggestItem?) {
        _selectedLocation.value = autoSuggestItem
        // The reset flag follows the selection: a non-null item sets it to true, and clearing with
        // null sets it to false.
        _ableToResetLocation.value = autoSuggestItem != null
    }

    fun setSelectedLocationText(locationText: String?) {
        _selectedLocationText.value = locationText
    }

    fun setOriginalLocation(originalLocation: Location?) {
        _originalLocation.value = originalLocation
    }

    fun setOriginalLocation(latitude: Double, longitude: Double) {
        // Builds a Location holding only coordinates and a fixed accuracy, then routes it through
        // the other overload so both paths update the same LiveData.
        val location = Location("?")
        location.latitude = latitude
        location.longitude = longitude
        location.accuracy = 100f
        setOriginalLocation(location)
    }
}
