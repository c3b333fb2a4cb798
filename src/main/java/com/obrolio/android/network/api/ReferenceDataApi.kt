/*
 * Suspend Retrofit endpoints returning parsed bodies directly; unlike the Deferred APIs, a non-2xx
 * status throws instead of returning a wrapped response.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.models.RefListingResponse
import com.obrolio.android.network.models.RefRegionResponse
import retrofit2.http.GET

interface ReferenceDataApi {

    @GET(value = "/v1/reference/listing")
    suspend fun getListing(): RefListingResponse

    @GET(value = "/v1/reference/geo/hierarchy")
    suspend fun getGeoHierarchy(): Map<String, RefRegionResponse>

}
