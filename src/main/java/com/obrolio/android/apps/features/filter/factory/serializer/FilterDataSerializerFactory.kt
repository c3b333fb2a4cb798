/*
 * Chooses which serializer reads the filter reference data: the serializer type selects the
 * implementation, and both the data list and the serializer config go to its constructor.
 */
package com.obrolio.android.apps.features.filter.factory.serializer

import com.obrolio.android.apps.features.filter.factory.serializer.delegate.IFilterDataSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterNestedDataSerializer
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.Serializer
import com.obrolio.android.core.entity.SerializerType

/**
 * Factory that creates the FilterData serializer delegate for a serializer type.
 */
class FilterDataSerializerFactory() {
    fun create(
        serializerType: SerializerType,
        serializer: Serializer,
        filterData: List<FilterReferenceData>
    ): IFilterDataSerializerDelegate =
        when (serializerType) {
            // Only NESTED_REFERENCE_DATA gets the nested serializer, which needs a key path of
            // exactly two dot-separated parts; every other type falls back to matching the whole
            // key path against a data key.
            SerializerType.NESTED_REFERENCE_DATA -> FilterNestedDataSerializer(filterData, serializer)
            else -> FilterReferenceDataSerializer(filterData, serializer)
        }
}
