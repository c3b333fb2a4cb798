/*
 * Contract for fetching the MRT station list, grouped as MrtLine entries, in a Result.
 */
package com.obrolio.android.core.data.mrt

import com.obrolio.android.core.entity.MrtLine
import com.obrolio.android.core.entity.Result

interface MrtDataSource {
    suspend fun getStationList(): Result<List<MrtLine>>
}
