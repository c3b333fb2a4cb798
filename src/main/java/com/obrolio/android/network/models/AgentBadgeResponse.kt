/*
 * Holds a single nullable Academy value, so readers must handle null.
 */
package com.obrolio.android.network.models

data class AgentBadgeResponse(
    val academy: Academy?
)
