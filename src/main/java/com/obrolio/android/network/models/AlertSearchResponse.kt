/*
 * Carries a success flag, Int total and max, and a non-null list of Alert entities.
 */
package com.obrolio.android.network.models

import com.obrolio.android.core.entity.Alert

data class AlertSearchResponse(
    val success: Boolean,
    val total: Int,
    val max: Int,
    val alerts: List<Alert>
)
