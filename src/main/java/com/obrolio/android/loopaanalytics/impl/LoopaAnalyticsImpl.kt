/*
 * Sends analytics events over HTTP and keeps failed ones in local storage so they can be retried.
 * sendEvent calls send with writeOnFail true, so an unsuccessful response or an IOException stores
 * the event with the current time. syncEvents reads every stored row and deletes expired ones. It
 * parses the rest back into Events and resends them with writeOnFail false, deleting a row only
 * when the send succeeds. Both public methods return at once, because their work runs in a new
 * CoroutineScope on coroutineContexts.background, so calls can overlap.
 */
package com.obrolio.android.loopaanalytics.impl

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.obrolio.android.loopaanalytics.CoroutineContexts
import com.obrolio.android.loopaanalytics.DateUtils
import com.obrolio.android.loopaanalytics.LoopaAnalytics
import com.obrolio.android.loopaanalytics.LoopaDatabaseWrapper
import com.obrolio.android.loopaanalytics.api.LoopaAnalyticsApi
import com.obrolio.android.loopaanalytics.models.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

class LoopaAnalyticsImpl(
    private val coroutineContexts: CoroutineContexts,
    private val databaseWrapper: LoopaDatabaseWrapper,
    private val api: LoopaAnalyticsApi,
    private val utils: DateUtils
) : LoopaAnalytics {

    override fun sendEvent(eventType: LoopaAnalytics.EventType, event: Event?) {
        // The launched Job is not kept, so the caller cannot wait for the send or cancel it.
        CoroutineScope(coroutineContexts.background).launch {
            send(eventType, event, true)
        }
    }

    /**
     * Returns true only for a successful HTTP status. A null event returns false at once, with no
     * request and nothing stored.
     */
    private fun send(type: LoopaAnalytics.EventType, event: Event?, writeOnFail: Boolean): Boolean {
        if (event == null) {
            return false
        } else {
            return try {
                val response = when (type) {
                    LoopaAnalytics.EventType.CONVERSION -> api.sendConversionEvent(event)
                    LoopaAnalytics.EventType.PRODUCT_VIEW -> api.sendProductViewEvent(event)
                    LoopaAnalytics.EventType.SEARCH -> api.sendSearchEvent(event)
                }

                // execute() blocks the current thread until the response arrives, which is why
                // both callers run this on the background context.
                val result = response.execute()
                if (!result.isSuccessful) {
                    insert(writeOnFail, event, type)
                }
                result.isSuccessful
            } catch (e: IOException) {
                // Only IOException is caught here; any other exception escapes to the coroutine.
                insert(writeOnFail, event, type)
                false
            }
        }
    }

    /**
     * On a resend writeOnFail is false, so a stored event that fails again is not inserted a
     * second time. Its existing row stays and is retried on the next sync.
     */
    private fun insert(writeOnFail: Boolean, event: Event?, type: LoopaAnalytics.EventType) {
        if (writeOnFail) {
            databaseWrapper.insert(utils.currentTimeMillis(), event, type)
        }
    }

    override fun syncEvents() {
        CoroutineScope(coroutineContexts.background).launch {

            val events = databaseWrapper.loadAll()

            for (eventEntity in events) {

                try {
                    // Expired rows are deleted without being sent.
                    if (!utils.isTimestampExpired(eventEntity.timestamp)) {
                        val gson = Gson()
                        // A JsonSyntaxException skips the row but does not delete it, so the same
                        // row is read again on every sync.
                        val event: Event = gson.fromJson(eventEntity.json, Event::class.java)

                        // Stored events are not stored again when resending fails
                        if (send(LoopaAnalytics.EventType.values()[eventEntity.action], event, false)) {
                            databaseWrapper.delete(eventEntity.id)
                        }
                    } else {
                        databaseWrapper.delete(eventEntity.id)
                    }
                } catch (e: JsonSyntaxException) {
                    // entries that can't be parsed are skipped
                }
            }
        }
    }
}
