/*
 * Defines the MRT search screen payload. create always sets page to "Location Field", which Gson
 * writes under the key "page".
 */
package com.obrolio.android.analytics.ga.models

internal data class MrtSearchScreenEventPayloads(
    private val page: String,
) {
    companion object {
        fun create(): MrtSearchScreenEventPayloads {
            return MrtSearchScreenEventPayloads(
                page = "Location Field"
            )
        }
    }
}
