/*
 * Turns a timestamp in "yyyy-MM-dd HH:mm:ss" form into a "MMM dd, yyyy" display date, or returns
 * null when the text cannot be parsed.
 */
package com.dormefen.android.apps.feature.agents.badge

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

fun getCertificationDate(timestamp: String): String? {
    val pgFormat = "yyyy-MM-dd HH:mm:ss"
    val simpleDateFormatInput =
        SimpleDateFormat(pgFormat, Locale.getDefault())
    val simpleDateFormatOutput =
        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

    try {
        // For example, "2021-03-05 14:30:00" gives "Mar 05, 2021" under an English default locale.
        return simpleDateFormatInput.parse(timestamp)?.let {
            simpleDateFormatOutput.format(it)
        }
    } catch (exception: ParseException) {
        // do nothing when exception occurs
    }
    return null
}
