/*
 * Gives the UI the saved-search alerts and one merged network state, handing the work to
 * SavedSearchesUseCase. Each fetchAll posts a new DataResource into fetchAllData, and switchMap
 * moves alerts and fetch state onto that resource's LiveData. networkState merges this fetch state
 * with the state of every delete.
 */
package com.obrolio.android.apps.features.savedsearches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.obrolio.android.apps.entity.DataResource
import com.obrolio.android.core.entity.Alert
import com.obrolio.android.core.entity.NetworkState

class SavedSearchesViewModel(private val useCase: SavedSearchesUseCase) : ViewModel(){

    private val fetchAllData = MutableLiveData<DataResource<List<Alert>>>()
    val networkState : MediatorLiveData<NetworkState> = MediatorLiveData()
    private val fetchAllNetworkState : LiveData<NetworkState>
    private val alerts: LiveData<List<Alert>>

    init {
        // switchMap stops following the previous resource once a new one is posted, so only the
        // latest fetch drives these values.
        fetchAllNetworkState = Transformations.switchMap(fetchAllData) { dataResource ->
            dataResource.networkState
        }
        networkState.addSource(fetchAllNetworkState){
            networkState.postValue(it)
        }
        alerts = Transformations.switchMap(fetchAllData) { dataResource -> dataResource.data }
    }

    fun getAlerts(): LiveData<List<Alert>> = alerts

    fun fetchAll(){
        fetchAllData.postValue(useCase.fetchAll())
    }

    fun delete(checkedList: Set<Long>) {
        val data = useCase.batchDelete(checkedList)
        networkState.addSource(data){
            // LOADED means every id was removed, so the list is fetched again to show the
            // removals. The delete's state is forwarded in every case.
            if (it == NetworkState.LOADED){
                fetchAll()
            }
            networkState.postValue(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        useCase.unsubscribe()
    }
}
