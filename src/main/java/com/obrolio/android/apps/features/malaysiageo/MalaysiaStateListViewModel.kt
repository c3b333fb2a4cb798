/*
 * Loads the list of Malaysian states off the main thread through MalaysiaGeoUseCase and exposes it
 * as LiveData for the UI. Each getStateList call launches its own coroutine on
 * coroutineContexts.background. An Error result posts nothing, so observers keep their last list,
 * and onCleared passes teardown to coroutineContexts.cancel.
 */
package com.obrolio.android.apps.features.malaysiageo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.MalaysiaState
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MalaysiaStateListViewModel (
    private val useCase: MalaysiaGeoUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    private val _stateListLiveData = MutableLiveData<List<MalaysiaState>>()
    val stateListLiveData: LiveData<List<MalaysiaState>> = _stateListLiveData

    fun getStateList() {
        CoroutineScope(coroutineContexts.background).launch {
            when (val result = useCase.getStateList()) {
                is Result.Success -> {
                    // postValue hands the list to the main thread, since this coroutine runs on
                    // the background context.
                    _stateListLiveData.postValue(result.data)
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
