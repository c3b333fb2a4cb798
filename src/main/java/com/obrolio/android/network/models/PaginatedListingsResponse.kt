/*
 * Carries one page of listings with the total count, page position and search parameters, every
 * field nullable, so callers must handle absent paging data.
 */
package com.obrolio.android.network.models

data class PaginatedListingsResponse(
        val total: Long?,
        val page: Int?,
        val totalPages: Int?,
        val listings: List<ListingResponse>?,
        val searchParams: SearchParams?
)
