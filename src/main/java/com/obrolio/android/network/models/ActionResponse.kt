package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * The action a filter condition takes when it holds; type holds the JSON string.
 */
enum class ActionResponse(val type: String) {
    @SerializedName("reset")
    RESET("reset"),
    @SerializedName("hidden")
    HIDDEN("hidden"),
    @SerializedName("selection")
    SELECTION("selection")
}
