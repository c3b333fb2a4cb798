package com.obrolio.android.apps.features.agentdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.CoroutineScope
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

    fun fetch(id: Long) {

        // The three requests run in separate coroutines, so their results can arrive in any order.
        CoroutineScope(coroutineContexts.background).launch {
            when (val result = fetchAgentDetails.invoke(id)) {
                is Result.Success -> agentDetails.postValue(result.data)
                is Result.Error -> errorMessage.postValue(result.exception.message)
            }
        }

        CoroutineScope(coroutineContexts.background).launch {
            // A failed count request posts 0, not an error message.
            listingSaleCount.postValue(getListingCount.invoke(id, true))
        }

        CoroutineScope(coroutineContexts.background).launch {
            listingRentCount.postValue(getListingCount.invoke(id, false))
        }
    }
}
