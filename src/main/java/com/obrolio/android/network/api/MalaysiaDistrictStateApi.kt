/*
 * Single endpoint for the geo hierarchy with region and language fixed in the path's query string,
 * decoded into a map of state entries.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.MalaysiaStateResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface MalaysiaDistrictStateApi {

    @GET("/v1/reference/geo/hierarchy?region=MY&language=en")
    fun getDataAsync(): Deferred<Response<Map<String, MalaysiaStateResponse>>>
}
