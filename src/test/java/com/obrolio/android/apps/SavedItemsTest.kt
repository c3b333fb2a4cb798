/*
 * Checks the shortlist through two view models over one core graph: the drawer's shortlist count,
 * and the saved-properties list with its removal. Each test first logs in, since the shortlist
 * needs a logged-in user, then takes a listing from the repository. It drives the view model while
 * awaitValue runs the main looper until the posted value arrives.
 */
package com.obrolio.android.apps

import com.obrolio.android.apps.features.drawer.DrawerUseCase_Factory
import com.obrolio.android.apps.features.drawer.DrawerViewModel_Factory
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesUseCase_Factory
import com.obrolio.android.apps.features.savedproperties.SavedPropertiesViewModel_Factory
import com.obrolio.android.core.CoreTestGraph
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedItemsTest {

    private val core = CoreTestGraph.component()

    /**
     * Built with each test instance; JUnit makes a new instance for every test, so each test gets
     * its own drawer view model and core graph.
     */
    private val drawer = DrawerViewModel_Factory.create(
        DrawerUseCase_Factory.create({ core.shortListRepository }, { core.alertRepository }),
        { core.coroutineContexts }
    ).get()

    @Test
    fun drawerBadgeCountsTheShortlistOfTheLoggedInUser() {
        val listingId = runBlocking {
            assertTrue(core.authorisationRepository.loginPassword("john@example.com", "password1", "device") is Result.Success)
            (core.listingsRepository.getListings(1, 1, SearchCriteriaParam(listingType = "rent")) as Result.Success).data.items.first().id
        }
        drawer.fetchShortListCount()
        val before = drawer.shortListCount.awaitValue()

        runBlocking { core.shortListRepository.add(listingId) }
        // Clearing the value makes awaitValue wait for the new count. Without it, awaitValue would
        // return the old count at once and the check would fail.
        drawer.shortListCount.value = null
        drawer.fetchShortListCount()
        assertEquals(before + 1, drawer.shortListCount.awaitValue())

        // Takes the added listing off the shortlist again so the account's count on the server is
        // back where it began. Removal goes by the entry's id, looked up from the listing id.
        runBlocking {
            val entry = (core.shortListRepository.get() as Result.Success).data.items!!.single { it.listingId == listingId }
            core.shortListRepository.remove(entry.id)
        }
    }

    @Test
    fun savedPropertiesAreListedAndRemovedByListingId() {
        val listingId = runBlocking {
            assertTrue(core.authorisationRepository.loginPassword("john@example.com", "password1", "device") is Result.Success)
            val id = (core.listingsRepository.getListings(1, 1, SearchCriteriaParam(listingType = "sale")) as Result.Success).data.items.first().id
            core.shortListRepository.add(id)
            id
        }
        val viewModel = SavedPropertiesViewModel_Factory.create(
            SavedPropertiesUseCase_Factory.create { core.shortListRepository },
            { core.coroutineContexts }
        ).get()

        viewModel.getShortList(1, "saved")
        // The view model takes and posts ids as strings, so the listing id is compared after
        // toString.
        assertTrue(viewModel.shortListResponse.awaitValue().first.contains(listingId.toString()))

        viewModel.removeShortList(listingId.toString())
        assertEquals(listOf(listingId.toString()), viewModel.removedIds.awaitValue())
        // Read straight from the repository; orEmpty covers a null items list once no entries are
        // left.
        val left = runBlocking { (core.shortListRepository.get() as Result.Success).data.items.orEmpty() }
        assertFalse(left.any { it.listingId == listingId })
    }
}
