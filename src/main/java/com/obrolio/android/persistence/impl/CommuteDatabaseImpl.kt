/*
 * Stores and reads commutes through the commute DAO for one fixed country code, which is written
 * into every inserted row and used to filter the read query. On insert, the domain Commute is
 * flattened into the Room entity with its travel-mode list folded into one integer. On read, the
 * LiveData from Room is mapped back to domain Commute objects, decoding that integer with
 * toCommuteModeList.
 */
package com.obrolio.android.persistence.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.ext.toCommuteModeList
import com.obrolio.android.persistence.CommuteDatabase
import com.obrolio.android.persistence.db.ObroLioRoomDatabase
import com.obrolio.android.persistence.entity.Commute as CommuteEntity

class CommuteDatabaseImpl(
    private val database: ObroLioRoomDatabase,
    private val countryCode: String
) : CommuteDatabase {

    override suspend fun addCommute(commute: Commute) {
        database.commuteDao().insert(
            CommuteEntity(
                commute.id,
                commute.latitude,
                commute.longitude,
                commute.location,
                commute.destinationName,
                // travel modes are stored as the sum of their values
                commute.travelModes.fold(0) { acc, commuteMode -> acc + commuteMode.value },
                countryCode
            )
        )
    }

    override suspend fun removeCommute(id: String) {
        // Deletes by id alone; the country code is not passed here.
        database.commuteDao().delete(id)
    }

    override fun getAllCommutes(): LiveData<List<Commute>> {
        // This mapping reruns on every emission from Room; take(3) is applied after mapping, so
        // observers get at most the first three commutes in query order.
        return Transformations.map(database.commuteDao().getAllCommutes(countryCode)) {
            it.map { commuteEntity ->
                Commute(
                    commuteEntity.id,
                    commuteEntity.destinationName,
                    commuteEntity.locationName,
                    commuteEntity.lat,
                    commuteEntity.lng,
                    commuteEntity.modes.toCommuteModeList()
                )
            }.take(3)
        }
    }
}
