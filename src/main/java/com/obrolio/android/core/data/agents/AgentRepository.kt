/*
 * Forwards both agent calls unchanged to the injected data source. Because it implements the same
 * interface, callers can use it wherever an AgentDataSource is expected.
 */
package com.obrolio.android.core.data.agents

import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.AgentSearchCriteriaParam
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result

class AgentRepository(private val remoteDataSource: AgentDataSource) : AgentDataSource {

    override suspend fun getAgents(page: Int, pageSize: Int, searchPram: AgentSearchCriteriaParam?): Result<Paginated<Agent>> =
            remoteDataSource.getAgents(page, pageSize, searchPram)

    override suspend fun getAgentDetails(agentId: Long): Result<Agent> =
            remoteDataSource.getAgentDetails(agentId)
}
