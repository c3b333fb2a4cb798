package com.obrolio.android.map

/**
 * A point on the map, in degrees.
 */
data class Coordinate(val latitude: Double, val longitude: Double)

/**
 * False when latitude plus longitude is exactly 0.0, such as (0, 0), or when either value is
 * outside ±90 / ±180.
 */
fun Coordinate.isValid(): Boolean = !(latitude + longitude).equals(0.0) &&
        !(latitude < -90 || latitude > 90) && !(longitude < -180 || longitude > 180)
