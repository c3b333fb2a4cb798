/*
 * Checks that a listing hidden through the details view model keeps the review text and reason
 * given for hiding it. The test takes the first sale listing from the repository and builds the
 * view model from its generated factories over the core graph. It hides the listing and waits for
 * isHidden to turn true before giving the review. It then polls the repository's hidden listings
 * until the review shows up, because the view model saves it on its own coroutine contexts.
 */
package com.obrolio.android.apps

import com.obrolio.android.apps.features.listingdetails.ListingDetailsUseCase_Factory
import com.obrolio.android.apps.features.listingdetails.ListingDetailsViewModel_Factory
import com.obrolio.android.core.CoreTestGraph
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingDetailsTest {

    private val core = CoreTestGraph.component()

    @Test
    fun aHiddenListingKeepsTheReviewGivenForHidingIt() {
        val listingId = runBlocking {
            (core.listingsRepository.getListings(1, 1, SearchCriteriaParam(listingType = "sale")) as Result.Success).data.items.first().id
        }
        val viewModel = ListingDetailsViewModel_Factory.create(
            ListingDetailsUseCase_Factory.create({ core.listingsRepository }, { core.shortListRepository }),
            { core.coroutineContexts }
        ).get()

        viewModel.hide(listingId.toString(), System.currentTimeMillis())
        assertTrue(viewModel.isHidden.awaitValue())
        viewModel.giveReviewForHide(listingId.toString(), "Too pricey for the area", "price")

        // giveReviewForHide returns before its write ends, so this polls. An entry without
        // feedback is passed over, and singleOrNull also gives null while two entries match, so
        // the wait goes on in both cases.
        val review = waitFor { runBlocking(Dispatchers.IO) { core.listingsRepository.getAllHiddenListings() }.singleOrNull { it.listingId == listingId && it.feedback != null } }
        assertEquals("Too pricey for the area", review.feedback)
        assertEquals("price", review.reason)
    }

    /**
     * Calls read every 20 ms until it gives a non-null value. With the default 10 000 ms that is
     * at most about 500 tries before the AssertionError.
     */
    private fun <T> waitFor(timeoutMs: Long = 10_000, read: () -> T?): T {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            read()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing read in time")
    }
}
