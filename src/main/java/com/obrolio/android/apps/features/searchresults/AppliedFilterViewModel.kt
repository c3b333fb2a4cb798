/*
 * Runs a supplied worker on the background context and publishes the filter list it returns
 * through a read-only LiveData for the screen to observe; clearing the view model cancels the
 * shared coroutine contexts.
 */
package com.obrolio.android.apps.features.searchresults

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppliedFilterViewModel(private val coroutineContexts: CoroutineContexts) : ViewModel() {
    /**
     * Created on first access; only this class writes to it, through postValue from the background
     * coroutine.
     */
    private val _appliedFiltersLiveData by lazy { MutableLiveData<ArrayList<String>>() }
    val appliedFiltersLiveData: LiveData<ArrayList<String>>
        get() = _appliedFiltersLiveData

    fun getAppliedFilters(worker: AppliedFilterWorker) {
        CoroutineScope(coroutineContexts.background).launch {
            val appliedFilters = worker.getAppliedFilters()
            _appliedFiltersLiveData.postValue(appliedFilters)
        }
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContexts.cancel()
    }
}
