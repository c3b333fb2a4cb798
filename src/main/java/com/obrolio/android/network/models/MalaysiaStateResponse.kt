/*
 * Holds one region's name with its required, non-null list of districts.
 */
package com.obrolio.android.network.models

data class MalaysiaStateResponse(
    val region: String,
    val districts: List<MalaysiaDistrictResponse>
)
