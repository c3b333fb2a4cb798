/*
 * Groups display flags for a view; expandable and isHidden are required non-null, and only
 * useCommaSeparator has a default, null.
 */
package com.obrolio.android.network.models

data class ViewAttributesResponse(
    val expandable: Boolean,
    val isExpanded: Boolean?,
    val isHidden: Boolean,
    val useCommaSeparator: Boolean? = null,
    val placeholder: LocalizedTextResponse?,
    val selectionLabelFormat: SelectionLabelFormatResponse?,
    val unit: String?
)
