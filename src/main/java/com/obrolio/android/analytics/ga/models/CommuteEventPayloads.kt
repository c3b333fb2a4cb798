/*
 * Maps each CommuteMode to its GA payload label. A new mode won't compile until it is mapped here.
 */
package com.obrolio.android.analytics.ga.models

import com.obrolio.android.core.entity.CommuteMode

internal fun CommuteMode.toEventString(): String = when (this) {
    CommuteMode.TRANSIT -> "PublicTransport"
    CommuteMode.DRIVING -> "Driving"
    CommuteMode.WALKING -> "Walking"
}
