/*
 * Cached travel time whose composite key of commute, listing and mode lets a replace-insert
 * overwrite a stale result.
 */
package com.obrolio.android.persistence.entity

import androidx.room.Entity

@Entity(tableName = "distanceResults", primaryKeys = ["commuteId", "listingId", "travelMode"])
data class DistanceResult(
    val commuteId: String,
    val listingId: Long,
    val country: String,
    val travelMode: Int,
    val travelTime: Long
) {
    companion object
}
