/*
 * Display settings for a view; only isExpanded is a var, so it can change after creation.
 */
package com.obrolio.android.core.entity

data class ViewAttributes(val expandable: Boolean, var isExpanded: Boolean?, val isHidden: Boolean, val useCommaSeparator: Boolean?,
                          val placeholder: LocalizedText?, val selectionLabelFormat: SelectionLabelFormat?, val unit: String?){}
