/*
 * Retrofit endpoints for paged agent search and single-agent lookup, each returning a Deferred
 * wrapped response.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.AgentApiResponse
import com.obrolio.android.network.models.AgentListResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AgentApi {
    /**
     * Each entry in params becomes an extra query parameter next to page and limit.
     */
    @GET("/v3/agent")
    fun searchAgents(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @QueryMap params: Map<String, String>
    ): Deferred<Response<AgentListResponse>>

    @GET("/v3/agent/{id}")
    fun getAgentDetails(@Path("id") id: Long): Deferred<Response<AgentApiResponse>>
}
