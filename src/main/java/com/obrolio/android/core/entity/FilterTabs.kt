/*
 * Describes one filter tab by its listing type, key and optional label.
 */
package com.obrolio.android.core.entity

class FilterTabs(
    val id: ListingType, val key: String, private val label: LocalizedText?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterTabs) return false

        if (id != other.id) return false
        if (key != other.key) return false
        // The label is private yet still takes part in equality and hashing. Tabs that differ only
        // by label are unequal, and a null label adds 0 to the hash.
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterTabs(id=$id, key=$key, label=$label)"
    }
}
