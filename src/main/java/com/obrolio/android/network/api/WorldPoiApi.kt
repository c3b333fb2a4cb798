/*
 * Single Retrofit endpoint returning the station list, decoded from a JSON array into a list.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.MrtStationsResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET

interface WorldPoiApi {

    @GET("/v1/world/poi/stations")
    fun getMrtStationList(): Deferred<Response<List<MrtStationsResponse>>>
}
