/*
 * Carries only a success flag and a message, both non-null.
 */
package com.obrolio.android.network.models

data class AlertRemoveResponse(
    val success: Boolean,
    val message: String
)
