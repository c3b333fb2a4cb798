/*
 * Keeps commutes and distance results on the device by handing each call straight to one of two
 * stores: the commute database for the saved commute list, and the distance-result cache for
 * computed distances.
 */
package com.obrolio.android.core.data.commute.local

import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.DistanceResult
import com.obrolio.android.persistence.CommuteDatabase
import com.obrolio.android.persistence.DistanceResultCache

class CommuteLocalDataSource(
    private val commuteDatabase: CommuteDatabase,
    private val distanceResultCache: DistanceResultCache
) {
    fun getAllCommutes() = commuteDatabase.getAllCommutes()

    suspend fun addCommute(commute: Commute) = commuteDatabase.addCommute(commute)

    suspend fun removeCommute(commuteId: String) = commuteDatabase.removeCommute(commuteId)

    suspend fun saveDistanceResult(distanceResult: DistanceResult) = distanceResultCache.saveDistanceResult(distanceResult)

    /**
     * A cached distance is looked up by listing id, commute id and travel mode together, so one
     * listing and commute pair can hold a separate entry for each mode.
     */
    suspend fun getDistanceResult(listingId: Long,
                                  commuteId: String,
                                  commuteMode: CommuteMode
    ) = distanceResultCache.getDistanceResult(listingId, commuteId, commuteMode)
}
