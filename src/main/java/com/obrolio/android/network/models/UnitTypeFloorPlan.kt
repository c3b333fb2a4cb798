/*
 * Links a unit type id to its list of floor plan MediaContentResponse entries.
 */
package com.obrolio.android.network.models

data class UnitTypeFloorPlan(
    val unitTypeId: Long,
    val floorPlans: List<MediaContentResponse>
)
