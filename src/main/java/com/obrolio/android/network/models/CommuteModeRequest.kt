/*
 * Three independent flags, one per travel mode, so several may be true.
 */
package com.obrolio.android.network.models

data class CommuteModeRequest(
    val publicTransport: Boolean,
    val driving: Boolean,
    val walking: Boolean,
)
