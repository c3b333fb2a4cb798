package com.obrolio.android.core.entity

/**
 * How a min-max selection is labelled: with both ends chosen, or only one of them.
 */
data class MinMax(
    val bothValuesSelected: LocalizedText?,
    val onlyMinimumSelected: LocalizedText?,
    val onlyMaximumSelected: LocalizedText?
)
