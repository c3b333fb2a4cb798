/*
 * Turns app analytics events into Gurulytics track calls, with one track overload for each tracker
 * interface the class implements. Each overload builds a small property map and sends it under an
 * event name. All three commute events use "commuteTime", while each MRT event has its own name.
 * Where a payload model exists, it is serialized to JSON with the shared Gson and stored in
 * "EventsPayLoad" for commute events or in "Event_Label" for MRT events.
 */
package com.obrolio.android.analytics.ga

import com.google.gson.Gson
import com.obrolio.android.analytics.Gurulytics
import com.obrolio.android.analytics.ga.models.CommuteAddEventPayload
import com.obrolio.android.analytics.ga.models.CommuteRemoveEventPayload
import com.obrolio.android.analytics.ga.models.MrtSearchScreenEventPayloads
import com.obrolio.android.analytics.ga.models.MrtSearchStationSelectEventPayloads
import com.obrolio.android.analytics.models.CommuteAddEvent
import com.obrolio.android.analytics.models.CommuteAddEventTracker
import com.obrolio.android.analytics.models.CommuteMapViewEvent
import com.obrolio.android.analytics.models.CommuteMapViewEventTracker
import com.obrolio.android.analytics.models.CommuteRemoveEvent
import com.obrolio.android.analytics.models.CommuteRemoveEventTracker
import com.obrolio.android.analytics.models.MrtSearchScreenEvent
import com.obrolio.android.analytics.models.MrtSearchScreenEventTracker
import com.obrolio.android.analytics.models.MrtSearchStationSelectEvent
import com.obrolio.android.analytics.models.MrtSearchStationSelectEventTracker

class GAEventTracker(
    private val gurulytics: Gurulytics
) : CommuteAddEventTracker,
    CommuteRemoveEventTracker,
    CommuteMapViewEventTracker,
    MrtSearchScreenEventTracker,
    MrtSearchStationSelectEventTracker {

    private val gson: Gson = Gson()

    override fun track(event: CommuteAddEvent) {
        // An event named X gets the label "Place Added / Type (X)" and a payload such as
        // {"Loc":…,"ModeOfTransport":["Driving"]}.
        val properties = mapOf(
            "product" to event.listingType,
            "Event_Label" to "Place Added / Type (${event.name})",
            "EventsPayLoad" to gson.toJson(CommuteAddEventPayload.create(event))
        )
        gurulytics.track("commuteTime", properties)
    }

    override fun track(event: CommuteRemoveEvent) {
        val properties = mapOf(
            "product" to event.listingType,
            "Event_Label" to "Place Removed / Type (${event.name})",
            "EventsPayLoad" to gson.toJson(CommuteRemoveEventPayload.create(event))
        )
        gurulytics.track("commuteTime", properties)
    }

    /**
     * Map views send only product and label, with no JSON payload.
     */
    override fun track(event: CommuteMapViewEvent) {
        val properties = mapOf(
            "product" to event.listingType,
            "Event_Label" to "View on map / Type (${event.name})"
        )
        gurulytics.track("commuteTime", properties)
    }

    override fun track(event: MrtSearchScreenEvent) {
        val properties = mapOf(
            "product" to "Click-Search by MRT",
            "Event_Label" to gson.toJson(MrtSearchScreenEventPayloads.create())
        )
        gurulytics.track("mrtSearchScreen", properties)
    }

    override fun track(event: MrtSearchStationSelectEvent) {
        val properties = mapOf(
            "product" to "Select-Station",
            "Event_Label" to gson.toJson(MrtSearchStationSelectEventPayloads.create(event))
        )
        gurulytics.track("mrtSearchStationSelect", properties)
    }
}
