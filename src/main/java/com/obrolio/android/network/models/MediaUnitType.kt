/*
 * Splits unit-type floor plans into listing and property lists, both required and non-null.
 */
package com.obrolio.android.network.models

data class MediaUnitType(
    val listing: List<UnitTypeFloorPlan>,
    val property: List<UnitTypeFloorPlan>
)
