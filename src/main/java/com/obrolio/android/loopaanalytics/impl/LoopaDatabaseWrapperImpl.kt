/*
 * Adapts the database DAO to the LoopaDatabaseWrapper interface. loadAll and delete pass straight
 * through. insert turns the Event into a JSON string with Gson and stores it with the given
 * timestamp and the event type's ordinal.
 */
package com.obrolio.android.loopaanalytics.impl

import com.google.gson.Gson
import com.obrolio.android.loopaanalytics.LoopaAnalytics
import com.obrolio.android.loopaanalytics.LoopaDatabaseWrapper
import com.obrolio.android.loopaanalytics.database.EventEntity
import com.obrolio.android.loopaanalytics.database.LoopaAnalyticsDatabase
import com.obrolio.android.loopaanalytics.models.Event

class LoopaDatabaseWrapperImpl(
    private val database: LoopaAnalyticsDatabase
) : LoopaDatabaseWrapper {

    override fun loadAll(): List<EventEntity> {
        return database.loopaAnalyticsDao().loadAll()
    }

    /**
     * A null event is ignored, so nothing is stored.
     */
    override fun insert(timestamp: Long, event: Event?, eventType: LoopaAnalytics.EventType) {
        event?.let {
            val gson = Gson()
            val json = gson.toJson(event)
            // The ordinal is stored instead of the name; LoopaAnalyticsImpl maps it back with
            // EventType.values()[action].
            val action = eventType.ordinal
            val eventEntity = EventEntity(
                timestamp = timestamp,
                json = json,
                action = action
            )
            database.loopaAnalyticsDao().insert(eventEntity = eventEntity)
        }
    }

    override fun delete(id: Int) {
        database.loopaAnalyticsDao().delete(id)
    }
}
