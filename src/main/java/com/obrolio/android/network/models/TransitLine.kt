/*
 * Immutable value holding a line's name, its two color strings and its TransitVehicle.
 */
package com.obrolio.android.network.models

data class TransitLine(
    val color: String,
    val name: String,
    val text_color: String,
    val vehicle: TransitVehicle
)
