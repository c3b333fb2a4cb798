/*
 * Builds a MalaysiaState from a key paired with its response: the pair's first element becomes the
 * key, the response's region becomes the value, and every district goes through
 * MalaysiaDistrictMapper. Unlike areas, districts is mapped without a null check.
 */
package com.obrolio.android.core.mapper

import com.obrolio.android.core.entity.MalaysiaState
import com.obrolio.android.network.models.MalaysiaStateResponse

import kotlin.Pair

class MalaysiaStateMapper(
    private val districtMapper: MalaysiaDistrictMapper
) {

    fun map(input: Pair<String, MalaysiaStateResponse>): MalaysiaState {
        return MalaysiaState(
            key = input.first,
            value = input.second.region,
            districts = input.second.districts.map {
                districtMapper.map(it)
            }
        )
    }

}
