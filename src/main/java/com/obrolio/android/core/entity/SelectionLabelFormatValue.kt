/*
 * Holds label formatting settings: a required maximum title length and default text, plus optional
 * texts, a display-item limit, a separator and a range.
 */
package com.obrolio.android.core.entity

data class SelectionLabelFormatValue(
    val maxTitleLength: Int,
    val default: LocalizedText,
    val all: LocalizedText?,
    val notSelected: LocalizedText?,
    val maxDisplayItemCount: Int?,
    val itemSeparator: String?,
    val tillMaxDisplayItemCount: LocalizedText?,
    val moreThanMaxDisplayItemCount: LocalizedText?,
    val minMax: MinMax?,
)
