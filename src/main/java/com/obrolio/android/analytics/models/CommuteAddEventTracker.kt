/*
 * Declares a single track method that takes one CommuteAddEvent; implementations decide where it
 * goes.
 */
package com.obrolio.android.analytics.models

interface CommuteAddEventTracker {
    fun track(event: CommuteAddEvent)
}
