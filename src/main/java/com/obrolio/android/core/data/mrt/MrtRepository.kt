/*
 * Passes station requests straight to the injected source, with no caching or transformation in
 * between.
 */
package com.obrolio.android.core.data.mrt

import com.obrolio.android.core.entity.MrtLine
import com.obrolio.android.core.entity.Result

class MrtRepository(
    private val remoteDataSource: MrtDataSource
) : MrtDataSource {

    override suspend fun getStationList(): Result<List<MrtLine>> {
        return remoteDataSource.getStationList()
    }

}
