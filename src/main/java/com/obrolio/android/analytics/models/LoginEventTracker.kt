package com.obrolio.android.analytics.models

/**
 * One call per sign-in; the event's user may be null.
 */
interface LoginEventTracker {
    /**
     * Tracks when the user signs in.
     *
     * @param event     The event.
     */
    fun track(event: LoginEvent)
}
