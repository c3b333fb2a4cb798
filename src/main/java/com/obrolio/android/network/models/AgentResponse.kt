/*
 * Compact agent record; showProfile defaults to false, and badges may be null but must still be
 * passed.
 */
package com.obrolio.android.network.models

data class AgentResponse(
    val id: Long,
    val name: String,
    val mobile: String,
    val licenseNumber: String,
    val showProfile: Boolean = false,
    val badges: AgentBadgeResponse?
)
