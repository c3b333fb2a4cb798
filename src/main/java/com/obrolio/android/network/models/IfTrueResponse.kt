/*
 * Pairs a nullable action type with an untyped value that may also be null.
 */
package com.obrolio.android.network.models

data class IfTrueResponse(
    val type: ActionResponse?,
    val value: Any?
)
