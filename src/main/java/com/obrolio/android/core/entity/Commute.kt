/*
 * A saved commute destination with coordinates and the travel modes to compute.
 */
package com.obrolio.android.core.entity

data class Commute(
        val id: String,
        val destinationName: String,
        val location: String,
        val latitude: Double,
        val longitude: Double,
        val travelModes: List<CommuteMode>
)
