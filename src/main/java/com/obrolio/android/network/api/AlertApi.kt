/*
 * Retrofit endpoints to create, search, count and delete alerts, each scoped by a region query
 * parameter and returning a Deferred wrapped response.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.AlertCountResponse
import com.obrolio.android.network.models.AlertCreateResponse
import com.obrolio.android.network.models.AlertRemoveResponse
import com.obrolio.android.network.models.AlertSearchResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AlertApi {
    /**
     * The fields go form-encoded in the request body while region stays in the URL query.
     */
    @POST("/v1/alerts")
    @FormUrlEncoded
    fun create(@Query("region") region: String, @FieldMap fields: Map<String, String>): Deferred<Response<AlertCreateResponse>>

    /**
     * Retrofit leaves out a null propertyType, so the search then runs without that filter.
     */
    @GET("/v1/alerts")
    fun search(
        @Query("region") region: String,
        @Query("propertyType") propertyType: String?
    ): Deferred<Response<AlertSearchResponse>>

    @DELETE("/v1/alerts/{id}")
    fun remove(@Path("id") id: Long, @Query("region") region: String): Deferred<Response<AlertRemoveResponse>>

    @GET("/v1/alerts/count")
    fun count(@Query("region") region: String): Deferred<Response<AlertCountResponse>>
}
