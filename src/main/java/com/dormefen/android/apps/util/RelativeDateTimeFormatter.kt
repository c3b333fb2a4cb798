/*
 * Turns a millisecond duration into a count of its largest fitting unit plus a localised unit
 * label, then formats both through a caller-supplied pattern.
 */
package com.dormefen.android.apps.util

import android.content.Context
import com.dormefen.android.apps.R

object RelativeDateTimeFormatter {
    private val SECOND_MILLIS = 1000L
    private val MINUTE_MILLIS = SECOND_MILLIS * 60
    private val HOUR_MILLIS = MINUTE_MILLIS * 60
    private val DAY_MILLIS = HOUR_MILLIS * 24
    private val WEEK_MILLIS = DAY_MILLIS * 7
    /**
     * A month is fixed at 30 days here.
     */
    private val MONTH_MILLIS = DAY_MILLIS * 30

    private val UNIT_SPECIFIER = "xx"

    @JvmStatic
    fun format(
        context: Context,
        diffMs: Long,
        pattern: String = "%d" + UNIT_SPECIFIER
    ): String {
        val time: Long
        // Thresholds are checked from the smallest up and the division truncates, so 90,000 ms
        // yields 1 with the minutes label; negative input lands in the seconds branch.
        val unit = when {
            diffMs < MINUTE_MILLIS -> {
                time = diffMs / SECOND_MILLIS
                context.getString(R.string.time_unit_seconds)
            }
            diffMs < HOUR_MILLIS -> {
                time = diffMs / MINUTE_MILLIS
                context.getString(R.string.time_unit_minutes)
            }
            diffMs < DAY_MILLIS -> {
                time = diffMs / HOUR_MILLIS
                context.getString(R.string.time_unit_hours)
            }
            diffMs < WEEK_MILLIS -> {
                time = diffMs / DAY_MILLIS
                context.getString(R.string.time_unit_days)
            }
            diffMs < MONTH_MILLIS -> {
                time = diffMs / WEEK_MILLIS
                context.getString(R.string.time_unit_weeks)
            }
            else -> {
                time = diffMs / MONTH_MILLIS
                context.getString(R.string.time_unit_months)
            }
        }

        // Only the first "xx" is replaced by the unit label, and the pattern needs a %d-style slot
        // for the Long count.
        return String.format(pattern.replaceFirst(UNIT_SPECIFIER, unit), time)
    }
}
