/*
 * Room row for one stored event: a generated id, a timestamp, the JSON text and an integer action.
 */
package com.obrolio.android.loopaanalytics.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event")
data class EventEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val timestamp: Long,
    val json: String,
    val action: Int
) {
    companion object
}
