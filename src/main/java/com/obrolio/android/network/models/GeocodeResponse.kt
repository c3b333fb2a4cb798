/*
 * Geocoding response body, which holds the list of matched results.
 */
package com.obrolio.android.network.models

data class GeocodeResponse(
    val results: List<GeocodeResult>
)
