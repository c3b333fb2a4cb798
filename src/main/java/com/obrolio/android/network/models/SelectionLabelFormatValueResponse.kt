/*
 * Holds label settings for a selection: a required title length limit, plus optional localized
 * texts, an item separator, a display-item cap and a min/max range.
 */
package com.obrolio.android.network.models

data class SelectionLabelFormatValueResponse(
    val maxTitleLength: Int,
    val default: LocalizedTextResponse?,
    val all: LocalizedTextResponse?,
    val notSelected: LocalizedTextResponse?,
    val maxDisplayItemCount: Int?,
    val itemSeparator: String?,
    val tillMaxDisplayItemCount: LocalizedTextResponse?,
    val moreThanMaxDisplayItemCount: LocalizedTextResponse?,
    val minMax: MinMaxResponse?
)
