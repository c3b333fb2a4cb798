/*
 * Nests one non-nullable UrlListingResponse under listing, with no default value.
 */
package com.obrolio.android.network.models

data class UrlResponse(
    val listing: UrlListingResponse,
)
