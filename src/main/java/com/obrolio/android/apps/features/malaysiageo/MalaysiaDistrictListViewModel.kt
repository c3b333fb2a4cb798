/*
 * Loads the districts of one Malaysian state off the main thread through MalaysiaGeoUseCase and
 * exposes them as LiveData for the UI. Each getDistrictList call launches its own coroutine on
 * coroutineContexts.background. Only a Success result posts a list, and onCleared passes teardown
 * to coroutineContexts.cancel.
 */
package com.obrolio.android.apps.features.malaysiageo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.MalaysiaDistrict
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MalaysiaDistrictListViewModel(
    private val useCase: MalaysiaGeoUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    private val _districtListLiveData = MutableLiveData<List<MalaysiaDistrict>>()
    val districtListLiveData: LiveData<List<MalaysiaDistrict>> = _districtListLiveData

    fun getDistrictList(stateKey: String) {
        CoroutineScope(coroutineContexts.background).launch {
            when (val result = useCase.getDistrictList(stateKey)) {
                is Result.Success -> {
                    // postValue is used because this runs on a background context; if two calls
                    // overlap, the one posting last decides what observers see.
                    _districtListLiveData.postValue(result.data)
                }

                is Result.Error -> {
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContexts.cancel()
    }
}
