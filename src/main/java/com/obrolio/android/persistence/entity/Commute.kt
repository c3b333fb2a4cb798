/*
 * Room row for a saved commute, keyed by its String id and read back per country.
 */
package com.obrolio.android.persistence.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "commutes")
data class Commute(
    @PrimaryKey
    val id: String,
    val lat: Double,
    val lng: Double,
    val locationName: String,
    val destinationName: String,
    val modes: Int,
    val country: String
) {
    companion object
}
