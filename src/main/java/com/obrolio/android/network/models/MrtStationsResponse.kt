/*
 * Models a named, colored group of stations with a sort order. Each nested station carries its own
 * id, poiId, name, list of colors and a latitude/longitude location.
 */
package com.obrolio.android.network.models

data class MrtStationsResponse(
        val id: String,
        val color: String,
        val name: String,
        val sortOrder: Int,
        val stations: List<Station>) {

    data class Station(
            val id: String,
            val poiId: String,
            val name: String,
            val colors: List<String>,
            val location: Location)

    data class Location(
            val latitude: Double,
            val longitude: Double
    )
}
