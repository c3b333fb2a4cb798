/*
 * Declares storing an event with its time and type, reading all stored rows, and deleting one row
 * by id.
 */
package com.obrolio.android.loopaanalytics

import com.obrolio.android.loopaanalytics.database.EventEntity
import com.obrolio.android.loopaanalytics.models.Event

interface LoopaDatabaseWrapper {

    fun insert(timestamp: Long, event: Event?, eventType: LoopaAnalytics.EventType)

    fun loadAll(): List<EventEntity>

    fun delete(eventId: Int)

}
