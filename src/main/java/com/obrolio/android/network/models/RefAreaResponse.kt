/*
 * Holds one area entry as two required, non-null strings without defaults.
 */
package com.obrolio.android.network.models

data class RefAreaResponse(
    val k: String,
    val v: String
)
