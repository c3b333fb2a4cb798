/*
 * Caches travel times in distanceResults, where an insert overwrites any row with the same
 * commuteId, listingId and travelMode.
 */
package com.obrolio.android.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obrolio.android.persistence.entity.DistanceResult

@Dao
interface DistanceResultDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg distanceResults: DistanceResult)

    /**
     * Returns an empty list on a cache miss; because the key already covers commute, listing and
     * mode, at most one row comes back.
     */
    @Query("SELECT * FROM distanceResults WHERE listingId IS :listingId AND commuteId IS :commuteId AND country IS :country AND travelMode IS :travelMode")
    suspend fun getDistanceResult(listingId: Long, commuteId: String, country: String, travelMode: Int): List<DistanceResult>

}
