/*
 * Retrofit endpoints to list, add and remove shortlisted listings.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.ShortListAddResponse
import com.obrolio.android.network.models.ShortListResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShortListApi {
    /**
     * A null limit drops the parameter from the query.
     */
    @GET("/v1/shortlists")
    fun get(@Query("limit") limit: Int?): Deferred<Response<ShortListResponse>>

    /**
     * The listing id goes in a form field here, while remove puts its id in the path.
     */
    @FormUrlEncoded
    @POST("/v1/shortlists")
    fun add(@Field("listingId") listingId: Long): Deferred<Response<ShortListAddResponse>>

    @DELETE("/v1/shortlists/{id}")
    fun remove(@Path("id") id: Long): Deferred<Response<Any>>
}
