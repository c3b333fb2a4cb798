package com.obrolio.android.core.entity

/**
 * A point on the map, in degrees.
 */
data class LatLng(val lat: Double, val lng: Double)
