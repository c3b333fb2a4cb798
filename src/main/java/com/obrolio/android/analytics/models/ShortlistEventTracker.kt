/*
 * Declares a single track method that takes one ShortlistEvent; implementations decide where it
 * goes.
 */
package com.obrolio.android.analytics.models

interface ShortlistEventTracker {
    fun track(event: ShortlistEvent)
}
