/*
 * Backs a screen for adding commutes. saveCommute runs the add use case on a background coroutine
 * and posts its Boolean outcome to commuteSaved. usedDestinationNames lists the names of commutes
 * already stored.
 */
package com.obrolio.android.apps.features.commute

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommuteAddViewModel(
    private val addCommute: AddCommuteUseCase,
    getCommuteList: GetCommuteListUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {
    val commuteSaved: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Maps each emitted commute list to its destination names, so the names update whenever the
     * source list emits.
     */
    val usedDestinationNames: LiveData<List<String>> = Transformations.map(getCommuteList()) { list ->
        list.map { it.destinationName }
    }

    fun saveCommute(destinationName: String, locationName: String, travelModes: Int) {
        CoroutineScope(coroutineContexts.background).launch {
            // postValue is needed because this runs off the main thread; a save that fails posts
            // false.
            commuteSaved.postValue(addCommute(destinationName, locationName, travelModes))
        }
    }
}
