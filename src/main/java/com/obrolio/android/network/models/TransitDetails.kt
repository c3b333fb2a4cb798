/*
 * Immutable value pairing departure and arrival stops with their LongValueResponse times, plus
 * line, headsign, headway and stop count.
 */
package com.obrolio.android.network.models

data class TransitDetails(
    val arrival_stop: TransitStop,
    val arrival_time: LongValueResponse,
    val departure_stop: TransitStop,
    val departure_time: LongValueResponse,
    val headsign: String,
    val headway: Long,
    val line: TransitLine,
    val num_stops: Long,
    val trip_short_name: String
)
