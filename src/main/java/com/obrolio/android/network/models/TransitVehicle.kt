/*
 * Three immutable strings describing a vehicle; as a data class, equality compares all three.
 */
package com.obrolio.android.network.models

data class TransitVehicle(
    val icon: String,
    val name: String,
    val type: String
)
