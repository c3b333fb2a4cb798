/*
 * Associates a key string with a list of values and gives value equality over both. Two entries
 * with the same key but different values are not equal.
 */
package com.obrolio.android.core.entity

class FilterReferenceData(
    val key: String, val values: List<Value>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterReferenceData) return false

        if (key != other.key) return false
        if (values != other.values) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterReferenceData(key=$key, values=$values)"
    }
}
