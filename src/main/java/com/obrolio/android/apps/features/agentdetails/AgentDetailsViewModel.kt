/*
 * Loads an agent's details and its sale and rent listing counts as three parallel coroutines on
 * the background context, posting each result into its own LiveData. All three run under one
 * SupervisorJob, so a failure in one does not cancel its siblings. Each fetch first cancels
 * whatever the previous fetch left running, and onCleared cancels the job for good.
 */
package com.obrolio.android.apps.features.agentdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class AgentDetailsViewModel(
    private val fetchAgentDetails: AgentDetailsUseCase,
    private val getListingCount: AgentListingCountUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    val agentDetails = MutableLiveData<Agent>()

    val listingSaleCount = MutableLiveData<Long>()

    val listingRentCount = MutableLiveData<Long>()

    val errorMessage = MutableLiveData<String>()

    private val job = SupervisorJob()

    private val scope = CoroutineScope(coroutineContexts.background + job)

    fun fetch(id: Long) {

        // Cancels loads from an earlier fetch before the new id's loads start, without cancelling
        // the job itself.
        job.cancelChildren()

        scope.launch {
            // On error only errorMessage is posted, so agentDetails keeps its previous value.
            when (val result = fetchAgentDetails.invoke(id)) {
                is Result.Success -> agentDetails.postValue(result.data)
                is Result.Error -> errorMessage.postValue(result.exception.message)
            }
        }

        scope.launch {
            listingSaleCount.postValue(getListingCount.invoke(id, true))
        }

        scope.launch {
            listingRentCount.postValue(getListingCount.invoke(id, false))
        }
    }

    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }
}
