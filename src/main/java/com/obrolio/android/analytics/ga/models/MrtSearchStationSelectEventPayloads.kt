/*
 * Defines the MRT station selection payload. create copies the event's location into loc, which
 * Gson writes as {"loc":…} because no SerializedName is set.
 */
package com.obrolio.android.analytics.ga.models

import com.obrolio.android.analytics.models.MrtSearchStationSelectEvent

internal data class MrtSearchStationSelectEventPayloads(
    private val loc: String,
) {
    companion object {
        fun create(event: MrtSearchStationSelectEvent): MrtSearchStationSelectEventPayloads {
            return MrtSearchStationSelectEventPayloads(
                loc = event.location
            )
        }
    }
}
