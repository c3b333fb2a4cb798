/*
 * Loads saved-search alerts and deletes them in bulk, running each job in a new coroutine scope on
 * the background context from CoroutineContexts. Each method returns fresh LiveData at once,
 * before its work finishes. Results and progress arrive later through postValue. unsubscribe
 * cancels the work through that same coroutineContexts object.
 */
package com.obrolio.android.apps.features.savedsearches

import androidx.lifecycle.MutableLiveData

import com.obrolio.android.apps.entity.DataResource
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.alert.AlertDataSource
import com.obrolio.android.core.entity.Alert
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SavedSearchesUseCase (val alertsRepository: AlertDataSource, private val coroutineContexts: CoroutineContexts){

    /**
     * Posts LOADING first. On success it posts the list, then LOADED. On failure it posts an error
     * built from the exception's message, and alerts is left without a value.
     */
    fun fetchAll() : DataResource<List<Alert>> {
        val networkState = MutableLiveData<NetworkState>()
        val alerts = MutableLiveData<List<Alert>>()
        CoroutineScope(coroutineContexts.background).launch {
            networkState.postValue(NetworkState.LOADING)
            when(val result = alertsRepository.search()){
                is Result.Success -> {
                    alerts.postValue(result.data)
                    networkState.postValue(NetworkState.LOADED)
                }
                is Result.Error -> {
                    val exception = result.exception
                    networkState.postValue(NetworkState.error(exception.message, exception))
                }
            }
        }
        return DataResource(networkState, alerts)
    }

    fun batchDelete(ids: Set<Long>) : MutableLiveData<NetworkState> {
        val networkState = MutableLiveData<NetworkState>()
        CoroutineScope(coroutineContexts.background).launch {
            networkState.postValue(NetworkState.LOADING)

            val successIds = arrayListOf<Long>()
            val failureIds = arrayListOf<Long>()

            // Ids are removed one after another. Each failure posts its own error, and postValue
            // keeps only the latest pending value, so an observer may see just the last error.
            ids.forEach {
                when(val result = alertsRepository.remove(it)){
                    is Result.Success -> successIds.add(it)
                    is Result.Error -> {
                        failureIds.add(it)
                        networkState.postValue(NetworkState.error(result.exception.message, result.exception))
                    }
                }
            }

            // LOADED is posted only when no removal failed, so after a partial failure the last
            // error stays as the final state. An empty set goes straight from LOADING to LOADED.
            if(failureIds.isEmpty()){
                networkState.postValue(NetworkState.LOADED)
            }
        }
        return networkState
    }

    fun unsubscribe(){
        coroutineContexts.cancel()
    }
}
