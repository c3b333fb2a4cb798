/*
 * Lists the comparison kinds a condition can use, sent as plain strings.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

enum class ClauseResponse(val type: String) {
    /**
     * Each SerializedName matches the constant's type string, so JSON and code use one spelling.
     */
    @SerializedName("equals") EQUALS("equals"),
    @SerializedName("notEquals") NOT_EQUALS("notEquals"),
    @SerializedName("contains") CONTAINS("contains"),
}
