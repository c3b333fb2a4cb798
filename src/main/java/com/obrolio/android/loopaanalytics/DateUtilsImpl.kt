/*
 * Reads time from the system clock and treats a timestamp as expired three calendar days after it.
 */
package com.obrolio.android.loopaanalytics

import java.util.Calendar
import java.util.Date

internal object DateUtilsImpl : DateUtils {

    private val clock = { System.currentTimeMillis() }

    override fun currentTimeMillis(): Long {
        return clock()
    }

    /**
     * A timestamp at noon on day 1 counts as expired from exactly noon on day 4, because the
     * comparison includes equality.
     */
    override fun isTimestampExpired(timestamp: Long): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = Date(timestamp)
        calendar.add(Calendar.DAY_OF_YEAR, 3)
        return calendar.timeInMillis <= clock()
    }
}
