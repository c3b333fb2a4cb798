/*
 * Estimates walking distance and time between two coordinates: a great-circle distance is inflated
 * by a fixed ratio, rounded, then divided by a fixed walking speed.
 */
package com.dormefen.android.apps.util

import java.util.Locale
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object NearbyMapUtil {

    private const val walkingRatio = 1.2
    private const val walkingSpeed = 4.5 // km/h

    // returns pair of distance in meters and time in minutes
    @JvmStatic
    fun getWalkingDistanceAndTime(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Pair<Int, Int> {
        // The straight-line distance is scaled by walkingRatio and rounded to two decimals, so 1.0
        // km becomes 1.2 km, giving 1200 m and 1.2 / 4.5 * 60 = 16 minutes.
        val d = round(getDistanceFromLatLngInKm(lat1, lng1, lat2, lng2) * walkingRatio, 2) // km
        val t = (d / walkingSpeed * 60).roundToInt() // min

        return Pair((d * 1000).roundToInt(), t)
    }

    // Haversine formula
    private fun getDistanceFromLatLngInKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val r = 6371 // Radius of the earth in km
        val dLat = deg2rad(lat2 - lat1)  // deg2rad below
        val dLng = deg2rad(lng2 - lng1)
        val a =
            sin(dLat / 2) * sin(dLat / 2) +
            cos(deg2rad(lat1)) * cos(deg2rad(lat2)) *
            sin(dLng / 2) * sin(dLng / 2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        val d = r * c // Distance in km

        return d
    }

    private fun deg2rad(deg: Double): Double {
        return deg * (PI / 180)
    }

    private fun round(num: Double, precision: Int): Double {
        return String.format(Locale.ENGLISH, "%." + precision + "f", num).toDouble()
    }
}
