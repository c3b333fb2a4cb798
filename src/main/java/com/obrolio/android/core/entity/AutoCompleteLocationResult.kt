/*
 * One place autocomplete suggestion; only description and matched substrings are readable from
 * outside.
 */
package com.obrolio.android.core.entity

data class AutoCompleteLocationResult(
        val description: String,
        val matchedSubstrings: List<MatchedSubstring>,
        private val placeId: String,
        private val types: List<String>)
