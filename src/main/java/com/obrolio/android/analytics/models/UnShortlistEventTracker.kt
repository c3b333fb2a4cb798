/*
 * Declares a single track method that takes one UnShortlistEvent; implementations decide where it
 * goes.
 */
package com.obrolio.android.analytics.models

interface UnShortlistEventTracker {
    fun track(event: UnShortlistEvent)
}
