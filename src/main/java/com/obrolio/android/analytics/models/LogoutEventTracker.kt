package com.obrolio.android.analytics.models

/**
 * The event has no fields, so implementations get nothing beyond the call.
 */
interface LogoutEventTracker {
    /**
     * Tracks when the user signs out.
     *
     * @param event     The event.
     */
    fun track(event: LogoutEvent)
}
