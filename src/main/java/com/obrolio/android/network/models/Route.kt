/*
 * Describes a route by its geometry bounds and an ordered list of legs.
 */
package com.obrolio.android.network.models

data class Route(val bounds: GeometryBound, val legs: List<Leg>)
