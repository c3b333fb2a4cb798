/*
 * Holds a northeast and a southwest corner as a bounding pair with value equality. Each corner is
 * compared only with its same-named counterpart, so swapping the two corners yields an unequal
 * object.
 */
package com.obrolio.android.core.entity

class LatLngBound(
    val northeast: LatLng, val southwest: LatLng
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LatLngBound) return false

        if (northeast != other.northeast) return false
        if (southwest != other.southwest) return false

        return true
    }

    override fun hashCode(): Int {
        var result = northeast.hashCode()
        result = 31 * result + southwest.hashCode()
        return result
    }

    override fun toString(): String {
        return "LatLngBound(northeast=$northeast, southwest=$southwest)"
    }
}
