package com.obrolio.android.network.models

/**
 * An agent's academy badge: its tier name and when it was earned.
 */
data class Academy(
    val tier: String,
    val started: Started
)
