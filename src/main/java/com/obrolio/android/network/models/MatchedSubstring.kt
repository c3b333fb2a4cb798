/*
 * Pairs a match length with its offset, both as plain non-null integers.
 */
package com.obrolio.android.network.models

data class MatchedSubstring(val length: Int, val offset: Int)
