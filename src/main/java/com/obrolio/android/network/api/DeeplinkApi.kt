/*
 * Retrofit endpoint that sends a URL with locale and region for the server to parse into a
 * deeplink response.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.DeeplinkResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface DeeplinkApi {
    @GET("/v1/deeplink")
    fun parseDeeplink(
        @Query("locale") locale: String,
        @Query("region") region: String,
        @Query("url") url: String
    ): Deferred<Response<DeeplinkResponse>>
}
