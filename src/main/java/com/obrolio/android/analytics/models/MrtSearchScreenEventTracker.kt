package com.obrolio.android.analytics.models

/**
 * The event carries no data, so each call stands for one view.
 */
interface MrtSearchScreenEventTracker {
    /**
     * Tracks when the MRT or BTS station screen is viewed.
     */
    fun track(event: MrtSearchScreenEvent)
}
