/*
 * Keeps the current search as a PagedResource. Each call to searchAgents replaces it, and the
 * agents, totalItems and networkState streams switch to the new resource's streams. The refresh
 * and retry methods pass on to whichever resource is current.
 */
package com.obrolio.android.apps.features.agents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.obrolio.android.apps.entity.PagedResource
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.AgentSearchCriteriaParam
import com.obrolio.android.core.entity.NetworkState

class SearchAgentViewModel(
  private val findAgentUseCase: SearchAgentUseCase
) : ViewModel() {
  private val pagedResource = MutableLiveData<PagedResource<Agent>>()
  val agents: LiveData<PagedList<Agent>> = Transformations.switchMap(pagedResource) { it.pagedList }
  val totalItems: LiveData<Long> = Transformations.switchMap(pagedResource) { it.totalItems }
  val networkState: LiveData<NetworkState> = Transformations.switchMap(pagedResource) { it.networkState }

  fun searchAgents(
    agentSearchCriteria: AgentSearchCriteriaParam?,
    pageSize: Int
  ) {
    // postValue sets the value later, so a refresh or retry called right after this may still
    // reach the previous resource.
    pagedResource.postValue(findAgentUseCase.searchAgents(agentSearchCriteria, pageSize))
  }

  fun refresh() {
    // Does nothing before the first search, because the value is still null then.
    pagedResource.value?.refresh?.invoke()
  }

  /**
   * Runs the failed page load again, if the current data source has one waiting.
   */
  fun retry() {
    pagedResource.value?.retry?.invoke()
  }

  override fun onCleared() {
    findAgentUseCase.unsubscribe()
  }
}
