/*
 * Groups review input: a list of strings, a like flag and text that may be null.
 */
package com.obrolio.android.network.models

data class ReviewParams(
    val reviewEnum: List<String>,
    val isLiked: Boolean,
    val reviewStr: String?
)
