package com.obrolio.android.analytics.models

/**
 * Carries the selected station's location.
 */
class MrtSearchStationSelectEvent(
    val location: String
)
