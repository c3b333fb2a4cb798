/*
 * Declares a single track method that takes one ListingDetailEvent; implementations decide where
 * it goes.
 */
package com.obrolio.android.analytics.models

interface ListingDetailEventTracker {
    fun track(event: ListingDetailEvent)
}
