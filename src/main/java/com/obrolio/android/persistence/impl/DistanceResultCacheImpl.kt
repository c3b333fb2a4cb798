/*
 * Caches computed travel times between a commute and a listing in Room, scoped by the country code
 * given at construction. The travel mode is stored as its integer value and turned back into a
 * CommuteMode with fromInt on read.
 */
package com.obrolio.android.persistence.impl

import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.DistanceResult
import com.obrolio.android.persistence.DistanceResultCache
import com.obrolio.android.persistence.db.ObroLioRoomDatabase
import com.obrolio.android.persistence.entity.DistanceResult as DistanceResultEntity

class DistanceResultCacheImpl(
    private val database: ObroLioRoomDatabase,
    private val countryCode: String
) : DistanceResultCache {

    override suspend fun saveDistanceResult(distanceResult: DistanceResult) {
        database.distanceResultDao().insert(
            DistanceResultEntity(
                distanceResult.commuteId,
                distanceResult.listingId,
                countryCode,
                distanceResult.travelMode.value,
                distanceResult.travelTime
            )
        )
    }

    /**
     * Looks up a row matching listing, commute, country and mode value; if there are none,
     * firstOrNull makes the result null, and if there are several, only the first is used.
     */
    override suspend fun getDistanceResult(
        listingId: Long,
        commuteId: String,
        commuteMode: CommuteMode
    ): DistanceResult? = database.distanceResultDao().getDistanceResult(
        listingId,
        commuteId,
        countryCode,
        commuteMode.value
    ).firstOrNull()?.run {
        // Inside run, the commuteId and listingId used here are the method's parameters, since
        // locals win over receiver members; they equal the query values. Only travelMode and
        // travelTime come from the row.
        DistanceResult(
            commuteId, listingId,
            CommuteMode.fromInt(travelMode),
            travelTime
        )
    }
}
