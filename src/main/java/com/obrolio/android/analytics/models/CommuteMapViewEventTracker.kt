/*
 * Declares a single track method that takes one CommuteMapViewEvent; implementations decide where
 * it goes.
 */
package com.obrolio.android.analytics.models

interface CommuteMapViewEventTracker {
    fun track(event: CommuteMapViewEvent)
}
