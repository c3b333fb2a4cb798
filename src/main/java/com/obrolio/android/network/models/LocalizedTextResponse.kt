/*
 * Holds one text per language code, and any of them may be null.
 */
package com.obrolio.android.network.models

data class LocalizedTextResponse(
    val th: String?,
    val en: String?,
    val id: String?,
)
