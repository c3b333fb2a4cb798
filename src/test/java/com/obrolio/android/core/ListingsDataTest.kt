/*
 * Checks the listings repository against the test server: search filters and paging, and that
 * viewing or hiding a listing marks it in later searches. The repository comes from a fresh core
 * graph for each test instance.
 */
package com.obrolio.android.core

import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.network.exception.NotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingsDataTest {

    private val listings = CoreTestGraph.component().listingsRepository

    @Test
    fun searchAppliesTheFiltersAndPages() = runBlocking {
        val criteria = SearchCriteriaParam(listingType = "sale", minPrice = 1_000_000)
        val first = listings.getListings(1, 3, criteria) as Result.Success
        // Pages count from 1; page 2 with the same size must hold other listings than page 1.
        val second = listings.getListings(2, 3, criteria) as Result.Success

        assertEquals(3, first.data.items.size)
        // More than three matches must exist, or page 2 could be empty and the checks on it would
        // prove nothing.
        assertTrue(first.data.totalItems > 3)
        assertTrue((first.data.items + second.data.items).all { it.typeCode == "SALE" && it.rawPrice!!.toLong() >= 1_000_000 })
        assertNotEquals(first.data.items.map { it.id }, second.data.items.map { it.id })
    }

    @Test
    fun viewedAndHiddenListingsAreMarkedInLaterSearches() = runBlocking {
        val criteria = SearchCriteriaParam(listingType = "rent")
        // Takes the first two rent listings: the first gets viewed, the second hidden.
        val (viewed, hidden) = (listings.getListings(1, 2, criteria) as Result.Success).data.items
        listings.viewListing(viewed)
        // Runs on the IO dispatcher rather than the test thread, which Robolectric makes the main
        // thread.
        withContext(Dispatchers.IO) { listings.hideListing(hidden.id, System.currentTimeMillis()) }

        val again = (listings.getListings(1, 2, criteria) as Result.Success).data.items
        assertTrue(again[0].isViewed && !again[0].isHidden)
        assertTrue(again[1].isHidden && !again[1].isViewed)
        // Page 2 carries neither mark, so the marks apply to the specific listings, not to the
        // whole result.
        assertFalse((listings.getListings(2, 2, criteria) as Result.Success).data.items.any { it.isViewed || it.isHidden })
    }
}
