/*
 * Wraps a non-null list of ListingResponse items returned together as one response.
 */
package com.obrolio.android.network.models

data class ListListingResponse(
    val listings: List<ListingResponse>
)
