/*
 * Describes one media item whose id, V550 string and caption all default to null.
 */
package com.obrolio.android.network.models

data class MediaContentResponse(
    val id: Long? = null,
    val V550: String? = null,
    val caption: String? = null,
)
