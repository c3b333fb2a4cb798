/*
 * Carries a success flag and message plus max, total and remaining Int counts.
 */
package com.obrolio.android.network.models

data class AlertCountResponse(
    val success: Boolean,
    val message: String,
    val max: Int,
    val total: Int,
    val remaining: Int
)
