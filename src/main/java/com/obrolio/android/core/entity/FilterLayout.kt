/*
 * Keeps separate residential and commercial lists of filter tabs. Two layouts are equal only when
 * both lists match element by element, in order.
 */
package com.obrolio.android.core.entity

class FilterLayout(
    val residential: List<FilterTabs>, val commercial: List<FilterTabs>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterLayout) return false

        if (residential != other.residential) return false
        if (commercial != other.commercial) return false

        return true
    }

    override fun hashCode(): Int {
        var result = residential.hashCode()
        result = 31 * result + commercial.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterLayout(residential=$residential, commercial=$commercial)"
    }
}
