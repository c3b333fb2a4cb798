/*
 * Pairs a key with a mutable list of string values.
 */
package com.obrolio.android.core.entity

data class TabItem(
    val key: String,
    val values: ArrayList<String>
)
