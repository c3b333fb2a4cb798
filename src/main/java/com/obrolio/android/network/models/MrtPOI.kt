package com.obrolio.android.network.models

/**
 * An MRT station near a listing, with its distance in kilometres.
 */
data class MrtPOI(
    val id: String,
    val name: String,
    val stationId: String,
    val distanceKm: Double
)
