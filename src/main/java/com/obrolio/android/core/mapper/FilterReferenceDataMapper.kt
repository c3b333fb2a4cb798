/*
 * Converts reference data into a tree of Value nodes, keeping the key and the order of values at
 * every level; extractChildren recurses once per nesting level.
 */
package com.obrolio.android.core.mapper

import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.Value
import com.obrolio.android.network.models.FilterReferenceDataResponse
import com.obrolio.android.network.models.ValueReference

class FilterReferenceDataMapper {
    fun map(input: FilterReferenceDataResponse): FilterReferenceData =
        FilterReferenceData(
            key = input.key,
            values = input.values.map {
                Value(
                    code = it.code,
                    description = it.description,
                    children = extractChildren(it)
                )
            }
        )

    /**
     * Returns null when children is null and an empty list when it is empty, so leaves keep that
     * distinction.
     */
    private fun extractChildren(reference: ValueReference): List<Value>? {

        return reference.children?.map {
            Value(
                code = it.code,
                description = it.description,
                children = extractChildren(it)
            )
        }
    }
}
