package com.obrolio.android.apps.features.recentlyviewed

import com.obrolio.android.core.data.listings.ListingsDataSource
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam

class RecentlyViewedUseCase(private val listingsDataSource: ListingsDataSource) {

    /**
     * Fetches the given listings in one page; the order of the result is the server's.
     */
    suspend fun getListingsByIds(ids: List<Long>): Result<Paginated<Listing>> {
        return listingsDataSource.getListings(1, ids.size, SearchCriteriaParam(listing_id = ids))
    }
}
