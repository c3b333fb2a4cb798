/*
 * Holds one travel time for a listing under a given commute id and travel mode. Equality and
 * hashing cover all four fields, so results built from the same data can act as keys in sets or
 * maps.
 */
package com.obrolio.android.core.entity

class DistanceResult(
    val commuteId: String, val listingId: Long, val travelMode: CommuteMode, val travelTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DistanceResult) return false

        if (commuteId != other.commuteId) return false
        if (listingId != other.listingId) return false
        if (travelMode != other.travelMode) return false
        if (travelTime != other.travelTime) return false

        return true
    }

    /**
     * Fields are folded with result = 31 * result + fieldHash, in the same order equals checks
     * them. Equal results therefore always share a hash.
     */
    override fun hashCode(): Int {
        var result = commuteId.hashCode()
        result = 31 * result + listingId.hashCode()
        result = 31 * result + travelMode.hashCode()
        result = 31 * result + travelTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "DistanceResult(commuteId=$commuteId, listingId=$listingId, travelMode=$travelMode, travelTime=$travelTime)"
    }
}
