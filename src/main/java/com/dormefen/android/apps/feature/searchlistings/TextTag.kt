/*
 * Holds a tag's display text and whether it is highlighted, defaulting to not highlighted.
 */
package com.dormefen.android.apps.feature.searchlistings

data class TextTag(val text: String, val isHighlighted: Boolean = false)
