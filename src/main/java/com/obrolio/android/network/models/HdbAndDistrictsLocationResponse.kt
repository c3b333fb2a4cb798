/*
 * Response model for a named, colored, sortable entry that holds its stations.
 */
package com.obrolio.android.network.models

data class HdbAndDistrictsLocationResponse(
    val id: String,
    val color: String,
    val name: String,
    val sortOrder: Int,
    val stations : List<Station>
) {
    /**
     * Each station carries a list of colors, unlike its parent's single color string.
     */
    data class Station(val id : String, val poiId : String, val name : String, val colors: List<String>, val location: Location)
    data class Location(val latitude: Double, val longitude : Double)
}
