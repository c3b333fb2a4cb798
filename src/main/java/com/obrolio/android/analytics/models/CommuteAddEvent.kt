/*
 * Holds the origin, name, commute modes and listing type passed to CommuteAddEventTracker.track.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.CommuteMode

class CommuteAddEvent(
    val origin: Origin,
    val name: String,
    val modes: List<CommuteMode>,
    val listingType: String
)
