/*
 * Models one selectable location option whose equality and hash depend only on its key, compared
 * case-insensitively.
 */
package com.obrolio.android.apps.features.locationsearch

import java.util.Locale

data class LocationOptionUiModel(
    val key: String,
    val value: String,
    var isSelected: Boolean
) {
    // options are matched by their key, ignoring case
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false


        other as LocationOptionUiModel

        // So "d01" equals "D01"; value and isSelected are ignored.
        if (key.lowercase(Locale.ROOT) != other.key.lowercase(Locale.ROOT)) return false
        return true
    }

    override fun hashCode(): Int {
        // Lowercased with Locale.ROOT so the hash agrees with equals.
        return key.lowercase(Locale.ROOT).hashCode()
    }
}
