/*
 * Defines the GA payload for a removed commute. It holds only the event's modes, each converted by
 * toEventString and serialized under "ModeOfTransport". Unlike the add payload, it carries no
 * location.
 */
package com.obrolio.android.analytics.ga.models

import com.google.gson.annotations.SerializedName
import com.obrolio.android.analytics.models.CommuteRemoveEvent

internal data class CommuteRemoveEventPayload(
    @SerializedName("ModeOfTransport") private val modeOfTransport: List<String>,
) {
    companion object {
        fun create(event: CommuteRemoveEvent): CommuteRemoveEventPayload {
            return CommuteRemoveEventPayload(
                modeOfTransport = event.modes.map { it.toEventString() }
            )
        }
    }
}
