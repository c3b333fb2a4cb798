package com.obrolio.android.core.data.reference.remote

import com.obrolio.android.core.entity.ReferenceData
import com.obrolio.android.network.api.ReferenceDataApi

class ReferenceRemoteDataSource(private val api: ReferenceDataApi) {

    /**
     * Builds a three-level tree of regions, then districts, then areas, with each region's code
     * taken from its map key. A district whose areas list is null gets an empty children list
     * instead.
     */
    suspend fun getGeoHierarchy() = api.getGeoHierarchy().map { (regionCode, region) ->
        ReferenceData(
            code = regionCode,
            description = region.region,
            children = region.districts.map { district ->
                ReferenceData(
                    code = district.k,
                    description = district.v,
                    children = district.areas?.map {
                        ReferenceData(code = it.k, description = it.v)
                    } ?: emptyList()
                )
            }
        )
    }

    suspend fun getEstates() = api.getListing().estates
        .map { estate ->
            ReferenceData(code = estate.code, description = estate.description)
        }
}
