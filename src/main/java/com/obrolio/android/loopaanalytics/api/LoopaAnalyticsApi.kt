/*
 * Retrofit service with one POST per event kind, each sending the event as the body. Search events
 * go to /Action. The leading slashes make each path resolve from the host root.
 */
package com.obrolio.android.loopaanalytics.api

import com.obrolio.android.loopaanalytics.models.Event

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface LoopaAnalyticsApi {

    @POST("/Conversion")
    fun sendConversionEvent(@Body body: Event): Call<Void>

    @POST("/Action")
    fun sendSearchEvent(@Body body: Event): Call<Void>

    @POST("/ProductView")
    fun sendProductViewEvent(@Body body: Event): Call<Void>
}
