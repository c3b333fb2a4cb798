/*
 * Retrofit endpoints to fetch and save feedback on a listing; both return the same response type.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.FeedbackParams
import com.obrolio.android.network.models.ListingFeedbackResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ListingFeedbackApi {
    @GET("/v1/feedback")
    fun getAsync(@Query("listingId") listingId: Long, @Query("userId") userId: String): Deferred<Response<ListingFeedbackResponse>>

    /**
     * The converter serializes params as the JSON request body.
     */
    @POST("/v1/feedback")
    fun saveAsync(@Body params: FeedbackParams): Deferred<Response<ListingFeedbackResponse>>
}
