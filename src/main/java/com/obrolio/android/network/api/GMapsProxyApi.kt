/*
 * Retrofit endpoints for place autocomplete, distance matrix, directions and geocoding, each a GET
 * with string query parameters.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.DirectionsResponse
import com.obrolio.android.network.models.DistanceMatrixResponse
import com.obrolio.android.network.models.GeocodeResponse
import com.obrolio.android.network.models.PlaceAutoCompleteResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface GMapsProxyApi {
    /**
     * Relative paths without a leading slash are appended to the base URL's path, so any prefix in
     * that URL is kept.
     */
    @GET("placesAutoComplete")
    fun placesAutoComplete(@Query("input") query : String, @Query("components")component: String) : Deferred <Response<PlaceAutoCompleteResponse>>

    @GET("distanceMatrix")
    fun distanceMatrix(@Query("origins") origins : String, @Query("destinations") destinations: String, @Query("mode") mode: String) : Deferred <Response<DistanceMatrixResponse>>

    @GET("directions")
    fun getDirections(@Query("origin") origin : String, @Query("destination") destination: String, @Query("mode") mode: String, @Query("language") language: String): Deferred <Response<DirectionsResponse>>

    @GET("geocode")
    fun geoCode(@Query("address") address: String) : Deferred <Response<GeocodeResponse>>
}
