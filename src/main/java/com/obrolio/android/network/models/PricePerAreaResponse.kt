/*
 * Optional lists of floorArea and landArea values; either may be null.
 */
package com.obrolio.android.network.models

data class PricePerAreaResponse(
        val floorArea: List<UnitValueTextResponse>? = null,
        val landArea: List<UnitValueTextResponse>? = null
)
