/*
 * Turns API reference responses into ReferenceData: geography becomes a three-level tree of
 * region, district and area, while estates become a flat list of code and description pairs.
 */
package com.obrolio.android.core.data.reference.remote

import com.obrolio.android.core.entity.ReferenceData
import com.obrolio.android.network.api.ReferenceDataApi

class ReferenceRemoteDataSource(private val api: ReferenceDataApi) {

    /**
     * Each map entry becomes a region keyed by its code; a district whose areas are null gets an
     * empty child list instead of null.
     */
    suspend fun getGeoHierarchy() = api.getGeoHierarchy().map { (regionCode, region) ->
        ReferenceData(
            key = regionCode,
            value = region.region,
            children = region.districts.map { district ->
                ReferenceData(
                    key = district.k,
                    value = district.v,
                    children = district.areas?.map {
                        ReferenceData(key = it.k, value = it.v)
                    } ?: emptyList()
                )
            }
        )
    }

    suspend fun getEstates() = api.getListing().estates
        .map { estate ->
            ReferenceData(key = estate.code, value = estate.description)
        }
}
