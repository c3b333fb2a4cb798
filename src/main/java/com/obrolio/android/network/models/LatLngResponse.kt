/*
 * Plain latitude and longitude pair, used as the corner type in GeometryBound.
 */
package com.obrolio.android.network.models

data class LatLngResponse(
    val lat: Double,
    val lng: Double
)
