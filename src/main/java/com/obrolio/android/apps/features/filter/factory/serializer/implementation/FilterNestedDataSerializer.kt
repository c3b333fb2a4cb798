package com.obrolio.android.apps.features.filter.factory.serializer.implementation

import com.obrolio.android.apps.features.filter.factory.serializer.delegate.IFilterDataSerializerDelegate
import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.Serializer
import com.obrolio.android.core.entity.Value

/**
 * A type of serializer that will return nested reference data.
 * Serializer#keyPath holds two parts separated by a dot: the key of the filter data
 * (FilterReferenceData#key) and the code of one of its values (Value#code).
 */
class FilterNestedDataSerializer(private val filterData: List<FilterReferenceData>, private val serializer: Serializer) :
    IFilterDataSerializerDelegate {

    /**
     * Return the children (Value#children) of the value matched by the key path,
     * or null when the key path does not have exactly two parts or nothing matches.
     */
    fun serialize(): List<Value>? {
        // Any other dot count is rejected. For example, "a.b" gives two parts, but "a.b.c" gives
        // three and "a" gives one, so both return null.
        val keyPath = serializer.keyPath?.split(".")
        if (keyPath == null || keyPath.size != 2) return null
        // The first part is matched against FilterReferenceData#key and the second against
        // Value#code, whatever the variable names suggest.
        val (nestedPath, parentKey) = keyPath
        val reference = filterData.find { it.key == nestedPath } ?: return null
        // A reference whose values list is null also yields null.
        val parentValue = reference.values?.find { it.code == parentKey } ?: return null
        return parentValue.children
    }
}
