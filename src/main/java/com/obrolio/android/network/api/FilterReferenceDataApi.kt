/*
 * Single Retrofit endpoint fetching filter reference data, whose JSON array is decoded into a
 * list.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.FilterReferenceDataResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface FilterReferenceDataApi {
    @GET("/v1/filter/data")
    fun getFilterReferenceDataAsync(): Deferred<Response<List<FilterReferenceDataResponse>>>
}
