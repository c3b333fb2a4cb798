/*
 * Single Retrofit endpoint fetching the filter configuration as a Deferred wrapped response.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.FilterConfigResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface FilterConfigApi {
    @GET("/v1/filter/config")
    fun getFilterConfigAsync(): Deferred<Response<FilterConfigResponse>>
}
