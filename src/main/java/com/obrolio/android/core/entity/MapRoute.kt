/*
 * Holds a route's endpoints, bounds and steps; only endLocation, bound and steps are public.
 */
package com.obrolio.android.core.entity

data class MapRoute(

    private val startLocation: LatLng,
    private val startAddress: String,
    val endLocation: LatLng,
    private val endAddress: String,
    val bound: LatLngBound,
    val steps: List<LatLng>
)
