/*
 * Declares sending an event of one of three types and syncing events.
 */
package com.obrolio.android.loopaanalytics

import com.obrolio.android.loopaanalytics.models.Event

interface LoopaAnalytics {

    enum class EventType {
        CONVERSION, SEARCH, PRODUCT_VIEW
    }

    fun sendEvent(eventType: EventType, event: Event?)

    fun syncEvents()
}
