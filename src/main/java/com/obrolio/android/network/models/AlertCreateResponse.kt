/*
 * Carries a success flag and message plus a Long alertId.
 */
package com.obrolio.android.network.models

data class AlertCreateResponse(
    val success: Boolean,
    val message: String,
    val alertId: Long
)
