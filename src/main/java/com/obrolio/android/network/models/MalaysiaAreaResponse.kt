/*
 * A key and value pair read from the JSON fields k and v.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

data class MalaysiaAreaResponse(
    @SerializedName("k")
    val key: String,
    @SerializedName("v")
    val value: String
)
