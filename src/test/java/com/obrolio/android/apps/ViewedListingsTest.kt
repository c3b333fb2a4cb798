/*
 * Checks the recently viewed feature. viewListings marks the first sale listings as viewed through
 * the repository. The view model then posts their ids from the viewed-listing cache and fetches
 * the listings by those ids, and the fetched list must follow the order of the ids.
 */
package com.obrolio.android.apps

import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedUseCase_Factory
import com.obrolio.android.apps.features.recentlyviewed.RecentlyViewedViewModel_Factory
import com.obrolio.android.core.CoreTestGraph
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewedListingsTest {

    private val core = CoreTestGraph.component()

    /**
     * Returns the listings it viewed so the test can compare their ids with what the cache gives
     * back.
     */
    private fun viewListings(count: Int) = runBlocking {
        val listings = (core.listingsRepository.getListings(1, count, SearchCriteriaParam(listingType = "sale")) as Result.Success).data.items
        listings.forEach { core.listingsRepository.viewListing(it) }
        listings
    }

    @Test
    fun recentlyViewedListingsAreReadBackFromRoomAndFetchedInThatOrder() {
        val viewed = viewListings(4)
        val viewModel = RecentlyViewedViewModel_Factory.create(
            RecentlyViewedUseCase_Factory.create { core.listingsRepository },
            { core.viewedListingCache },
            { core.coroutineContexts }
        ).get()

        // Waits until four ids are posted rather than taking the first value. The ids are compared
        // as sets, so the order the cache keeps doesn't matter here.
        val ids = viewModel.viewedListingIds.awaitValue { it.size == 4 }
        assertEquals(viewed.map { it.id }.toSet(), ids.toSet())

        viewModel.getListingsByIds(ids)
        // The listings fetched by id come back in the same order as the ids passed in.
        assertEquals(ids, viewModel.viewedListings.awaitValue().map { it.id })
    }
}
