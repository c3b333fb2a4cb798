/*
 * Declares a single track method that takes one CommuteRemoveEvent; implementations decide where
 * it goes.
 */
package com.obrolio.android.analytics.models

interface CommuteRemoveEventTracker {
    fun track(event: CommuteRemoveEvent)
}
