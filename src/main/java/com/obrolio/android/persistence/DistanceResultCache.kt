/*
 * Suspending cache of distance results, keyed by listing id, destination and commute mode.
 */
package com.obrolio.android.persistence

import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.DistanceResult

interface DistanceResultCache {
    /**
     * Returns null when no result is cached for that key.
     */
    suspend fun getDistanceResult(listingId: Long, destination: String, commuteMode: CommuteMode): DistanceResult?
    suspend fun saveDistanceResult(distanceResult: DistanceResult)
}
