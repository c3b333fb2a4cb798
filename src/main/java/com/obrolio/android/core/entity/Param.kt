package com.obrolio.android.core.entity

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement

/**
 * Request values sent as query or form fields under their serialized names. Null values are left
 * out; a list is sent as its items separated by commas, leaving out its null items (a list of
 * none but nulls is left out as a null is).
 */
interface Param {
    fun toMap(): Map<String, String> =
        Gson().toJsonTree(this).asJsonObject.entrySet()
            .mapNotNull { entry -> entry.value.toParamValue()?.let { entry.key to it } }
            .toMap()
}

private fun JsonElement.toParamValue(): String? = when {
    this is JsonArray -> filterNot { it.isJsonNull }.takeIf { it.isNotEmpty() }?.joinToString(",") { it.asString }
    isJsonNull -> null
    else -> asString
}
