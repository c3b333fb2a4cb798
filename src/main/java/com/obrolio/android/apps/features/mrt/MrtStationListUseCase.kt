/*
 * Loads the MRT lines from the data source and returns them, turning any non-success result into
 * an empty list so callers get no error.
 */
package com.obrolio.android.apps.features.mrt

import com.obrolio.android.core.data.mrt.MrtDataSource
import com.obrolio.android.core.entity.MrtLine
import com.obrolio.android.core.entity.Result

class MrtStationListUseCase(private val dataSource: MrtDataSource) {

    suspend operator fun invoke(): List<MrtLine> {
        val result = dataSource.getStationList()
        return if (result is Result.Success) {
            result.data
        } else {
            emptyList()
        }
    }
}
