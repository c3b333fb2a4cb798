/*
 * Groups bedroom and bathroom values with floor-area and land-area lists, each defaulting to null.
 */
package com.obrolio.android.network.models

data class SizesResponse(
    val bedrooms: ValueTextResponse? = null,
    val bathrooms: ValueTextResponse? = null,
    val floorArea: List<UnitValueTextResponse>? = null,
    val landArea: List<UnitValueTextResponse>? = null
)
