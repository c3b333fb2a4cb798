/*
 * Holds the name and listing type passed to CommuteMapViewEventTracker.track as one value.
 */
package com.obrolio.android.analytics.models

class CommuteMapViewEvent(
    val name: String,
    val listingType: String
)
