/*
 * Builds paging sources that load agents for one fixed search criteria. Each source it creates is
 * published through sourceLiveData, so observers and the refresh and retry actions always follow
 * the newest source after an invalidation.
 */
package com.obrolio.android.apps.features.agents

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.agents.AgentDataSource
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.AgentSearchCriteriaParam

class AgentDataSourceFactory(
  private val agentSearchCriteria: AgentSearchCriteriaParam?,
  private val agentRepository: AgentDataSource,
  private val coroutineContexts: CoroutineContexts
) : DataSource.Factory<Int, Agent>() {
  /**
   * Posted with postValue, so observers see a new source a little after create returns, and not at
   * once.
   */
  internal val sourceLiveData: MutableLiveData<AgentPagingDataSource> = MutableLiveData()

  /**
   * The paging library calls this for the first load and again after each invalidate, and each
   * call builds a fresh source that starts again at page 1.
   */
  override fun create(): DataSource<Int, Agent> {
    val source = AgentPagingDataSource(agentSearchCriteria, agentRepository, coroutineContexts)
    sourceLiveData.postValue(source)
    return source
  }
}
