/*
 * Pairs a selection type with optional label formatting values, which may be null.
 */
package com.obrolio.android.core.entity

data class SelectionLabelFormat(
    val type: SelectionType,
    val value: SelectionLabelFormatValue?,
)
