/*
 * Fetches agents from the network API and maps them into domain Agent objects. Each API response
 * goes to getResult together with a function that converts the response body.
 */
package com.obrolio.android.core.data.agents.remote

import com.obrolio.android.core.data.agents.AgentDataSource
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.AgentSearchCriteriaParam
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.core.mapper.AgentMapper
import com.obrolio.android.network.api.AgentApi

/**
 * getAgents builds each Paginated with a fixed first argument of 1 and the response total. It also
 * includes every response record, converted by the mapper.
 */
internal class AgentRemoteDataSource(private val agentApi: AgentApi,
                                     private val mapper: AgentMapper) : AgentDataSource {

    /**
     * searchPram becomes a map only when present; otherwise no search params go to the API.
     */
    override suspend fun getAgents(page: Int, pageSize: Int, searchPram: AgentSearchCriteriaParam?): Result<Paginated<Agent>> =
            getResult(agentApi.searchAgents(page, pageSize, searchPram?.toMap() ?: emptyMap())) { listResponse ->
                with(listResponse) { Paginated(1, total, records.map { mapper.map(it) }) }
            }

    /**
     * The response body goes directly to mapper::map, so one API agent becomes one domain Agent.
     */
    override suspend fun getAgentDetails(agentId: Long): Result<Agent> =
            getResult(agentApi.getAgentDetails(agentId), mapper::map)
}
