/*
 * Holds the localized label texts and numeric limits for showing a selection; every field except
 * default is nullable.
 */
package com.obrolio.android.core.entity

data class SelectionLabelFormatValueLocalized(
        private val default: String,
        private val all: String?,
        val maxDisplayItemCount: Int?,
        val notSelected: String?,
        val itemSeparator: String?,
        val tillMaxDisplayItemCount: String?,
        val moreThanMaxDisplayItemCount: String?,
        val minMax: MinMaxLocalized?,
        val maxTitleLength: Int?
)
