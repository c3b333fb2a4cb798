package com.obrolio.android.core.entity

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement

/**
 * Request values sent as query or form fields under their serialized names. Null values are left
 * out; a list is sent as its items separated by commas.
 */
interface Param {
    fun toMap(): Map<String, String> =
        Gson().toJsonTree(this).asJsonObject.entrySet()
            .filter { !it.value.isJsonNull }
            .associate { it.key to it.value.toParamValue() }
}

private fun JsonElement.toParamValue(): String =
    if (this is JsonArray) joinToString(",") { it.asString } else asString
