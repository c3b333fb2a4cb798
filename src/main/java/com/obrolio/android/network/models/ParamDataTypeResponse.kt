package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * The data type of a filter parameter's values; type holds the JSON string.
 */
enum class ParamDataTypeResponse(val type: String) {
    @SerializedName("Double")
    DOUBLE("Double"),
    @SerializedName("Integer")
    INTEGER("Integer"),
    @SerializedName("String")
    STRING("String"),
    @SerializedName("Boolean")
    BOOLEAN("Boolean")
}
