/*
 * A key and value pair whose optional children form a nested tree.
 */
package com.obrolio.android.core.entity

data class ReferenceData(
    val key: String,
    val value: String,
    val children: List<ReferenceData> = emptyList(),
)
