/*
 * Pairs a stop name with a LatLngResponse, which is held in the field named arrival_stop.
 */
package com.obrolio.android.network.models

data class TransitStop(
    val arrival_stop: LatLngResponse,
    val name: String
)
