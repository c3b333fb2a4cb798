/*
 * Defines the GA payload for an added commute. create puts the event's origin value under "Loc"
 * and maps each mode, in order, through toEventString under "ModeOfTransport", so [TRANSIT,
 * WALKING] becomes ["PublicTransport","Walking"].
 */
package com.obrolio.android.analytics.ga.models

import com.google.gson.annotations.SerializedName
import com.obrolio.android.analytics.models.CommuteAddEvent

internal data class CommuteAddEventPayload(
    @SerializedName("Loc") private val loc: String,
    @SerializedName("ModeOfTransport") private val modeOfTransport: List<String>,
) {
    companion object {
        fun create(event: CommuteAddEvent): CommuteAddEventPayload {
            return CommuteAddEventPayload(
                loc = event.origin.value,
                modeOfTransport = event.modes.map { it.toEventString() }
            )
        }
    }
}
