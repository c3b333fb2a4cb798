/*
 * Declares a single track method that takes one ReadMoreEvent; implementations decide where it
 * goes.
 */
package com.obrolio.android.analytics.models

interface ReadMoreEventTracker {
    fun track(event: ReadMoreEvent)
}
