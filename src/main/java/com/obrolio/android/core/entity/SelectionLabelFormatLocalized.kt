/*
 * Keeps the selection type private, so callers can read only the localized value.
 */
package com.obrolio.android.core.entity

data class SelectionLabelFormatLocalized(
    private val type: SelectionType,
    val value: SelectionLabelFormatValueLocalized?,
)
