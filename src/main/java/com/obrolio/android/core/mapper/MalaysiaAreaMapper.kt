/*
 * Copies a MalaysiaAreaResponse into a MalaysiaArea, keeping key and value unchanged; it is the
 * leaf step used by MalaysiaDistrictMapper.
 */
package com.obrolio.android.core.mapper

import com.obrolio.android.core.entity.MalaysiaArea
import com.obrolio.android.network.models.MalaysiaAreaResponse

class MalaysiaAreaMapper {

    fun map(input: MalaysiaAreaResponse): MalaysiaArea {
        return MalaysiaArea(
            key = input.key,
            value = input.value
        )
    }

}
