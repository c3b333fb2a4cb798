/*
 * Pairs a nullable unit and text with a nullable value of any type.
 */
package com.obrolio.android.network.models

data class UnitValueTextResponse(
    val unit: String? = null,
    val value: Any? = null,
    val text: String? = null,
)
