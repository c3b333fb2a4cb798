/*
 * Holds three nullable texts, one per state of a minimum/maximum selection.
 */
package com.obrolio.android.core.entity

data class MinMaxLocalized(
    val bothValuesSelected: String?,
    val onlyMinimumSelected: String?,
    val onlyMaximumSelected: String?
)
