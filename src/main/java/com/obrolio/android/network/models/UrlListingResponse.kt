/*
 * Wraps a single non-nullable desktop string that has no default value.
 */
package com.obrolio.android.network.models

data class UrlListingResponse(
    val desktop: String,
)
