/*
 * Plain data holder for one prediction: text, ids, matched substrings, types.
 */
package com.obrolio.android.network.models

data class Prediction(
    val description: String,
    val id: String,
    val matched_substrings: List<MatchedSubstring>,
    val place_id: String,
    val reference: String,
    val types: List<String>
)
