/*
 * Rectangular bounds given by two non-null corner points, northeast and southwest.
 */
package com.obrolio.android.network.models

data class GeometryBound(
    val northeast: LatLngResponse,
    val southwest: LatLngResponse
)
