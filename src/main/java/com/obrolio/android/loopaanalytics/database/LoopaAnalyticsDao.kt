/*
 * Room access to the event table. insert replaces any row with the same id, loadAll returns the
 * oldest timestamp first, and delete removes one row by id.
 */
package com.obrolio.android.loopaanalytics.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query

@Dao
interface LoopaAnalyticsDao {

    @Insert(onConflict = REPLACE)
    fun insert(eventEntity: EventEntity)

    @Query("SELECT * FROM event ORDER BY timestamp")
    fun loadAll(): List<EventEntity>

    @Query("DELETE FROM event WHERE id=:id")
    fun delete(id: Int)
}
