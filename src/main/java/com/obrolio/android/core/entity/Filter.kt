/*
 * Pairs a filter configuration with its list of reference data, with value equality. List equality
 * is order-sensitive, so the same references in another order make an unequal Filter.
 */
package com.obrolio.android.core.entity

class Filter(
    val configData: FilterConfig, val reference: List<FilterReferenceData>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Filter) return false

        if (configData != other.configData) return false
        if (reference != other.reference) return false

        return true
    }

    override fun hashCode(): Int {
        var result = configData.hashCode()
        result = 31 * result + reference.hashCode()
        return result
    }

    override fun toString(): String {
        return "Filter(configData=$configData, reference=$reference)"
    }
}
