/*
 * Pairs an optional integer with optional text; both default to null when omitted.
 */
package com.obrolio.android.network.models

data class ValueTextResponse(
    val value: Int? = null,
    val text: String? = null
)
