/*
 * Enumerates the three selection kinds a response can name.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

enum class SelectionTypeResponse(val type: String) {
    /**
     * Gson matches the JSON value against SerializedName, not the constant name; type holds the
     * same string.
     */
    @SerializedName("minMax")
    MIN_MAX("minMax"),

    @SerializedName("selectable")
    SELECTABLE("selectable"),

    @SerializedName("nestedSelectable")
    NESTED_SELECTABLE("nestedSelectable")
}
