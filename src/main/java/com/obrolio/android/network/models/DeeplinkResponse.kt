/*
 * Carries a required redirect target, plus optional listing details and paginated listing results.
 */
package com.obrolio.android.network.models

import com.obrolio.android.core.entity.Listing

data class DeeplinkResponse(
    val redirectTo: String,
    val listingDetails: Listing?,
    val listingResults: PaginatedListingsResponse?
)
