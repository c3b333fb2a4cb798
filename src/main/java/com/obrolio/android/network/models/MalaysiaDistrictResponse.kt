/*
 * Holds one district with Gson mapping JSON keys "k" and "v"; areas may be null.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

data class MalaysiaDistrictResponse(
    @SerializedName("k")
    val key: String,
    @SerializedName("v")
    val value: String,
    val areas: List<MalaysiaAreaResponse>?
)
