/*
 * Declares a single track method that takes one SearchEvent; implementations decide where it goes.
 */
package com.obrolio.android.analytics.models

interface SearchEventTracker {
    fun track(event: SearchEvent)
}
