/*
 * Pairs a required Long total with a required list of AgentApiResponse records.
 */
package com.obrolio.android.network.models

data class AgentListResponse(
    var total:Long,
    var records:List<AgentApiResponse>
)
