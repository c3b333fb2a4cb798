/*
 * Checks the paging source behind search results without any view. firstPage builds a source from
 * its factory, runs loadInitial and returns the first page together with the next page key. The
 * tests check that filters and page size hold, and that a query by listing ids keeps the asked
 * order when sorted that way.
 */
package com.obrolio.android.apps

import androidx.paging.PageKeyedDataSource
import com.obrolio.android.apps.features.searchresults.SearchListingsPagingDataSource
import com.obrolio.android.apps.features.searchresults.SearchListingsPagingDataSourceFactory
import com.obrolio.android.apps.features.searchresults.SearchResultsSort
import com.obrolio.android.core.CoreTestGraph
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {

    private val core = CoreTestGraph.component()

    /**
     * loadInitial reports through a callback rather than a return value. The page therefore goes
     * into a CompletableFuture, and get waits up to ten seconds for it. Both onResult overloads
     * complete the future, since a source may call either one.
     */
    private fun firstPage(criteria: SearchCriteriaParam, pageSize: Int, sort: SearchResultsSort? = null): Pair<List<Listing>, Int?> {
        val source = SearchListingsPagingDataSourceFactory(criteria, core.listingsRepository, false, CoroutineContexts(), sort)
            .create() as SearchListingsPagingDataSource
        val page = CompletableFuture<Pair<List<Listing>, Int?>>()
        // The page size is passed as the requested load size; false turns placeholders off.
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(pageSize, false), object : PageKeyedDataSource.LoadInitialCallback<Int, Listing>() {
            override fun onResult(data: MutableList<Listing>, position: Int, totalCount: Int, previousPageKey: Int?, nextPageKey: Int?) {
                page.complete(data to nextPageKey)
            }

            override fun onResult(data: MutableList<Listing>, previousPageKey: Int?, nextPageKey: Int?) {
                page.complete(data to nextPageKey)
            }
        })
        return page.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun searchCriteriaGiveTheFirstPageOfMatchingListings() {
        val (items, nextPage) = firstPage(SearchCriteriaParam(listingType = "rent", maxPrice = 5000), 4)

        assertEquals(4, items.size)
        assertTrue(items.all { it.typeCode == "RENT" && it.rawPrice!!.toLong() <= 5000 })
        // Pages count from 1, so after a first page of 4 the next key is 2.
        assertEquals(2, nextPage)
    }

    @Test
    fun listingsAskedForByIdComeBackInTheAskedOrder() {
        // Takes three listing ids and reverses them, so results in the repository's own order
        // would fail the check; only the asked order passes.
        val ids = (runBlocking { core.listingsRepository.getListings(1, 3, SearchCriteriaParam()) } as Result.Success).data.items.map { it.id }.reversed()

        val (items, _) = firstPage(SearchCriteriaParam(listing_id = ids), 3, SearchResultsSort.LISTING_IDS_QUERY_ORDER)

        assertEquals(ids, items.map { it.id })
    }
}
