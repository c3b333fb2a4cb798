/*
 * Enumerates parameter kinds. Each constant repeats its wire string in both `type` and
 * `@SerializedName`, which Gson uses to map JSON values to constants, so the two must match when a
 * constant is added.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

enum class ParamTypeResponse (val type: String) {

    @SerializedName(value = "range")
    RANGE("range"),

    @SerializedName(value = "multiple")
    MULTIPLE("multiple"),

    @SerializedName(value = "single")
    SINGLE("single"),

    @SerializedName(value = "superSub")
    SUPER_SUB("superSub")
}
