/*
 * Holds a length and an offset; nothing here ties them to any particular string.
 */
package com.obrolio.android.core.entity

data class MatchedSubstring(
    val length: Int,
    val offset: Int
)
