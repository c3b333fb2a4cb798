package com.dormefen.android.apps.models

import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.LatLng
import java.util.concurrent.TimeUnit

/**
 * Equality and hashing use only name, latLng, duration and mode, since the other members are
 * computed from them.
 */
data class CommuteMapMarker(
        val name: String,
        val latLng: LatLng,
        val duration: Pair<Long, TimeUnit>,
        val mode: CommuteMode)
    : IMapMarker {
    /**
     * Built from the coordinates, e.g. "1.3, 103.8", so markers at the same point share an id.
     */
    override val id: String
        get() = "${latitude}, ${longitude}"
    override val latitude: Double
        get() = latLng.lat
    override val markerTitle: String
        get() = name
    override val longitude: Double
        get() = latLng.lng
    /**
     * Commute markers are never favourites.
     */
    override val isFavourite: Boolean
        get() = false
}
