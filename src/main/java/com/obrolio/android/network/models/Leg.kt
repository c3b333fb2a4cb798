package com.obrolio.android.network.models

/**
 * One leg of a directions route, from start to end through its steps.
 */
data class Leg(
    val start_address: String,
    val start_location: LatLngResponse,
    val end_address: String,
    val end_location: LatLngResponse,
    val steps: List<Step>
)
