/*
 * Pairs a display text with its numeric Long value, and both are required.
 */
package com.obrolio.android.network.models

data class LongValueResponse(
    val text: String,
    val value: Long,
)
