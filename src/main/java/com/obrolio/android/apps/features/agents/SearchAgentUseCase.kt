/*
 * Turns a search criteria and a page size into a PagedResource. It connects an
 * AgentDataSourceFactory to a LivePagedListBuilder for the list itself. The total count, network
 * state, refresh and retry all read the factory's sourceLiveData, so they act on whichever data
 * source is current.
 */
package com.obrolio.android.apps.features.agents

import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.obrolio.android.apps.entity.PagedResource
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.agents.AgentDataSource
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.AgentSearchCriteriaParam

class SearchAgentUseCase(
  private val agentRespository: AgentDataSource,
  private val coroutineContexts: CoroutineContexts
) {
  fun searchAgents(
    agentSearchCriteria: AgentSearchCriteriaParam?,
    pageSize: Int
  ): PagedResource<Agent> {
    val sourceFactory =
      AgentDataSourceFactory(agentSearchCriteria, agentRespository, coroutineContexts)
    // Loads pageSize items per page, the initial load included; with placeholders off the list only
    // holds agents already loaded.
    val config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setInitialLoadSizeHint(pageSize)
        .setPageSize(pageSize)
        .build()
    val agents = LivePagedListBuilder(sourceFactory, config).build()
    // switchMap moves to the new source's stream each time the factory creates one, for example
    // after a refresh.
    val totalItems = Transformations.switchMap(sourceFactory.sourceLiveData) { it.totalItems }
    val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.networkState }
    // Invalidating makes the paging library call create again, so the list reloads from page 1.
    val refresh: () -> Unit = { sourceFactory.sourceLiveData.value?.invalidate() }
    // This only has an effect if the current source holds a failed load.
    val retry: () -> Unit = { sourceFactory.sourceLiveData.value?.retry() }
    return PagedResource(totalItems, agents, networkState, refresh, retry)
  }

  fun unsubscribe() {
    // Called from the view model's onCleared to cancel work on the shared coroutine contexts.
    coroutineContexts.cancel()
  }
}
