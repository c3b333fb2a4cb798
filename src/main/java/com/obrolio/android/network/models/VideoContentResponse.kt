/*
 * Describes one video item; only thumb and type must be given, and the other fields default to
 * null or false.
 */
package com.obrolio.android.network.models

data class VideoContentResponse(
    val id: Long? = null,
    val embed_html: String? = null,
    val file: String? = null,
    val thumb: String,
    val type: String,
    val caption: String? = null,
    val convertedVideoUrls: List<String>? = null,
    val isConverted: Boolean = false
)
