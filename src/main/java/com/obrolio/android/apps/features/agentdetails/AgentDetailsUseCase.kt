package com.obrolio.android.apps.features.agentdetails

import com.obrolio.android.core.data.agents.AgentDataSource
import com.obrolio.android.core.entity.Agent
import com.obrolio.android.core.entity.Result

/**
 * Agent details use case
 * Input: Agent ID
 * Output: Agent Details
 */
class AgentDetailsUseCase(private val dataSource: AgentDataSource) {

    /**
     * Returns the data source's Result unchanged; errors are neither caught nor mapped here.
     */
    suspend operator fun invoke(agentId: Long): Result<Agent> = dataSource.getAgentDetails(agentId)
}
