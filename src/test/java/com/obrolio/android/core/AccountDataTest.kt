/*
 * Checks account data held on the server for a logged-in user: the shortlist and saved searches.
 * login asserts that a password login succeeds for the test account. The shortlist test first
 * shows that get is an Error before logging in. Each test removes what it created, so the account
 * is left as it was found.
 */
package com.obrolio.android.core

import com.obrolio.android.core.entity.AlertParam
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
class AccountDataTest {

    private val core = CoreTestGraph.component()

    private fun login() = runBlocking {
        assertTrue(core.authorisationRepository.loginPassword("john@example.com", "password1", "device") is Result.Success)
    }

    @Test
    fun shortlistNeedsALoginThenAddsListsAndRemoves() = runBlocking {
        // Before login, the repository answers with an Error result rather than throwing.
        assertTrue(core.shortListRepository.get() is Result.Error)
        login()
        val listingId = (core.listingsRepository.getListings(1, 1, SearchCriteriaParam()) as Result.Success).data.items.first().id

        assertTrue((core.shortListRepository.add(listingId) as Result.Success).data.success)
        // single fails if the listing has two entries, so add must create exactly one. remove
        // takes the entry's id, not the listing id.
        val entry = (core.shortListRepository.get() as Result.Success).data.items!!.single { it.listingId == listingId }
        assertTrue(core.shortListRepository.remove(entry.id) is Result.Success)
        assertFalse((core.shortListRepository.get() as Result.Success).data.items!!.any { it.listingId == listingId })
    }

    @Test
    fun savedSearchIsCreatedCountedAndDeleted() = runBlocking {
        login()
        // Counts are checked against the count before, so alerts already on the account don't
        // matter.
        val before = (core.alertRepository.count() as Result.Success).data
        // Built by position; the name Condos in D10 is what the search below finds the saved alert
        // by.
        val alert = AlertParam("sale", null, "Condos in D10", null, "N", "CONDO", null, "D10", null, null, null, null, null,
            null, "1000000", "2000000", null, null, null, null, null, null, 2, 3, null, null, null, null, null, null, null,
            null, null, null, null, null, null, "android")

        assertTrue(core.alertRepository.create(alert) is Result.Success)
        assertEquals(before + 1, (core.alertRepository.count() as Result.Success).data)
        val saved = (core.alertRepository.search() as Result.Success).data.single { it.alertName == "Condos in D10" }
        assertTrue(core.alertRepository.remove(saved.id) is Result.Success)
        // After remove, the count is back to where it started.
        assertEquals(before, (core.alertRepository.count() as Result.Success).data)
    }
}
