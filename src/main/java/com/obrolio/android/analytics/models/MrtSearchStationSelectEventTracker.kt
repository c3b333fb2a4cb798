package com.obrolio.android.analytics.models

/**
 * Reports one station selection per call.
 */
interface MrtSearchStationSelectEventTracker {
    /**
     * Tracks when user select station in the search screen.
     */
    fun track(event: MrtSearchStationSelectEvent)
}
