/*
 * Copies a district's key and value and maps each of its areas, in order, through the injected
 * MalaysiaAreaMapper. A null areas list stays null rather than becoming empty.
 */
package com.obrolio.android.core.mapper

import com.obrolio.android.core.entity.MalaysiaDistrict
import com.obrolio.android.network.models.MalaysiaDistrictResponse

class MalaysiaDistrictMapper(
    private val areaMapper: MalaysiaAreaMapper
) {

    fun map(input: MalaysiaDistrictResponse): MalaysiaDistrict {
        return MalaysiaDistrict(
            key = input.key,
            value = input.value,
            areas = input.areas?.map {
                areaMapper.map(it)
            }
        )
    }

}
