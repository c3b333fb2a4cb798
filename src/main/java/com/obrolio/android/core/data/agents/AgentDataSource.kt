/*
 * Declares how agents are fetched: a paged search with optional criteria, and a lookup of one
 * agent by id, each returned as a Result.
 */
package com.obrolio.android.core.data.agents

import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.AgentSearchCriteriaParam
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result

interface AgentDataSource {

    suspend fun getAgents(page: Int, pageSize: Int, searchPram: AgentSearchCriteriaParam?): Result<Paginated<Agent>>

    suspend fun getAgentDetails(agentId: Long): Result<Agent>
}
