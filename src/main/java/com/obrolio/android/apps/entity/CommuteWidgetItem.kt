/*
 * Holds one commute for a widget: destination and location names, coordinates, and travel time per
 * commute mode, each stored as an amount with its TimeUnit.
 */
package com.obrolio.android.apps.entity

import com.obrolio.android.core.entity.CommuteMode
import java.io.Serializable
import java.util.concurrent.TimeUnit

data class CommuteWidgetItem(
    val commuteId: String,
    val destinationName: String,
    val locationName: String,
    val latLng: Pair<Double, Double>,
    val travelTime: Map<CommuteMode, Pair<Long, TimeUnit>>
) : Serializable
