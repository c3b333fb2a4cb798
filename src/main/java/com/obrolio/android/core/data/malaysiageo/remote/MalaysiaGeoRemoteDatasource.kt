/*
 * Loads states from the district–state API, whose data is a map, and turns each entry into a
 * MalaysiaState via the mapper.
 */
package com.obrolio.android.core.data.malaysiageo.remote

import com.obrolio.android.core.data.malaysiageo.MalaysiaGeoDatasource
import com.obrolio.android.core.entity.MalaysiaState
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.core.mapper.MalaysiaStateMapper
import com.obrolio.android.network.api.MalaysiaDistrictStateApi

class MalaysiaGeoRemoteDatasource(
    private val api: MalaysiaDistrictStateApi,
    private val mapper: MalaysiaStateMapper
) : MalaysiaGeoDatasource {



    override suspend fun getStateList(): Result<List<MalaysiaState>> {
        return api.getDataAsync().getResult {
            // Each key is paired with its value and mapped; list order follows the map's key
            // order, and a null value throws at the !!.
            it.keys
                .toList()
                .map { key ->
                    mapper.map(key to it[key]!!)
                }
        }
    }
}
