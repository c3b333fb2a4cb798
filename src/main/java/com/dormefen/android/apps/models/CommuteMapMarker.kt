/*
 * Adapts a named commute destination, with its travel duration and mode, to the IMapMarker shape
 * by exposing its coordinates, title and a fixed non-favourite flag.
 */
package com.dormefen.android.apps.models

import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.LatLng
import java.util.concurrent.TimeUnit

data class CommuteMapMarker(
        val name: String,
        val latLng: LatLng,
        val duration: Pair<Long, TimeUnit>,
        val mode: CommuteMode)
    : IMapMarker {
    /**
     * The id comes only from the coordinates, for example "1.3, 103.8", so two markers at the same
     * point share an id whatever their name or mode.
     */
    override fun getId(): String = "${getLatitude()}, ${getLongitude()}"
    override fun getLatitude(): Double = latLng.lat
    override fun getMarkerTitle(): String = name
    override fun getLongitude(): Double = latLng.lng
    override fun isFavourite(): Boolean = false
}
