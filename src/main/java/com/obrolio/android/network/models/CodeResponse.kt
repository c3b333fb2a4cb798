/*
 * Carries a code string with an optional description that may be null.
 */
package com.obrolio.android.network.models

data class CodeResponse(
    val code: String,
    val description: String? = null,
)
