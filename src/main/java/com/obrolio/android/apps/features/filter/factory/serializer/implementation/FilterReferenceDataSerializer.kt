package com.obrolio.android.apps.features.filter.factory.serializer.implementation

import com.obrolio.android.apps.features.filter.factory.serializer.delegate.IFilterDataSerializerDelegate
import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.Serializer
import com.obrolio.android.core.entity.Value

/**
 * A type of serializer that will match
 * Filter data(FilterReferenceData#key) and its key (Serializer#keyPath), then return its value
 */
class FilterReferenceDataSerializer(private val filterData: List<FilterReferenceData>, private val serializer: Serializer) :
    IFilterDataSerializerDelegate {

    fun serialize(): List<Value>? {
        // The whole key path is compared, so dotted nested paths never match here. The first entry
        // with an equal key wins, and the result is null when nothing matches.
        return filterData.find { it.key == serializer.keyPath }?.values
    }
}
