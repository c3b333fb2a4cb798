/*
 * Groups district entries under one region name, and both fields are required.
 */
package com.obrolio.android.network.models

data class RefRegionResponse(
    val region: String,
    val districts: List<RefDistrictResponse>
)
