/*
 * Fetches MRT data from the POI API and converts each returned item into an MrtLine through the
 * mapper.
 */
package com.obrolio.android.core.data.mrt.remote

import com.obrolio.android.core.data.mrt.MrtDataSource
import com.obrolio.android.core.entity.MrtLine
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.core.mapper.MrtLineMapper
import com.obrolio.android.network.api.WorldPoiApi

class MrtRemoteDataSource(
    private val api: WorldPoiApi,
    private val mapper: MrtLineMapper
) : MrtDataSource {

    override suspend fun getStationList(): Result<List<MrtLine>> {
        // Mapping runs inside getResult's lambda, so it is applied to the response's list; the
        // output keeps the input order.
        return api.getMrtStationList().getResult { list ->
            list.map {
                mapper.map(it)
            }
        }
    }

}
