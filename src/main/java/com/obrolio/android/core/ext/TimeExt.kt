/*
 * Converts seconds into rounded minutes or hours, formats and parses dates with locale-aware
 * patterns, and shifts epoch milliseconds to local midnight or back by a number of days.
 */
package com.obrolio.android.core.ext

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Rounds half up; for example 89 seconds gives 1 and 90 seconds gives 2.
 */
fun Long.secondsToMinutes() = this.run { if (this % 60 >= 30) 1 else 0 }.let { roundedValue ->
    (this / 60) + roundedValue
}

fun Long.secondsToHours() = this.run { if (this % 3600 >= 1800) 1 else 0 }.let { roundedValue ->
    (this / 3600) + roundedValue
}

fun Long.toDate(localeCode: String = "en"): String =
    SimpleDateFormat("dd MMMM yyyy", Locale(localeCode)).format(this)

fun String?.toMillis(
    pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
    localeCode: String = "en"
): Long {
    // A null input and an unparseable input both yield 0 rather than throwing.
    if (this == null) return 0
    return try {
        SimpleDateFormat(pattern, Locale(localeCode)).apply {
            // A quoted 'Z' is only literal text, so UTC must be set explicitly, or the time would
            // be read in the device zone.
            if (pattern.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
        }.parse(this)?.time ?: 0
    } catch (e: ParseException) {
        0
    }
}

/**
 * Midnight is computed in the device's default time zone.
 */
fun Long.toBeginOfDate() = Calendar.getInstance().apply {
    timeInMillis = this@toBeginOfDate
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

fun Long.toDaysAgo(days: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    // Adding negative days to DAY_OF_YEAR also rolls the month and year back, for example from 2
    // January back by 5 days to late December.
    calendar.add(Calendar.DAY_OF_YEAR, -days)

    return calendar.timeInMillis
}
