/*
 * Declares a current-time source and a check for whether a given timestamp has expired.
 */
package com.obrolio.android.loopaanalytics

interface DateUtils {

    fun currentTimeMillis(): Long
    fun isTimestampExpired(timestamp: Long) : Boolean
}
