/*
 * Holds the name, commute modes and listing type for CommuteRemoveEventTracker. It has no origin
 * field.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.CommuteMode

class CommuteRemoveEvent(
    val name: String,
    val modes: List<CommuteMode>,
    val listingType: String
)
