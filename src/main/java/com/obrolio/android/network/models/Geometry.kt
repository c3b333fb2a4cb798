/*
 * Geometry of a geocoding result: its bounds, point location, location type and viewport.
 */
package com.obrolio.android.network.models

data class Geometry(
    val bounds: GeometryBound,
    val location: LatLngResponse,
    val location_type: String,
    val viewport: GeometryBound
)
