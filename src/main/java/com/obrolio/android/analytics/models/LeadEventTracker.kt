/*
 * Declares a single track method that takes one LeadEvent; implementations decide where it goes.
 */
package com.obrolio.android.analytics.models

interface LeadEventTracker {
    fun track(event: LeadEvent)
}
