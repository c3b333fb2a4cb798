package com.dormefen.android.apps.ui

import backend.BackendServer
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import host.AppDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search: J5 the masthead search and its pages of results, J23 commercial search. */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    // The app's host settings point at the stand-in on localhost:8089.
    private val server = BackendServer.start(8089)

    @After
    fun stopServer() = server.stop()

    /** The results' count, once the list has loaded it (the search answers on a background thread). */
    private fun AppDriver.count(): Int {
        repeat(20) { texts().firstNotNullOfOrNull { Regex("^(\\d+) results$").find(it)?.groupValues?.get(1)?.toInt() }?.let { return it }; settle() }
        error("no results count in ${texts()}")
    }

    private fun AppDriver.titles() = texts().filter { it.startsWith("[listingTitle] ") }

    @Test
    fun theMastheadSearchListsListingsAndTheNextPageComesAtTheEndOfTheList() {
        val app = AppDriver().start()
        app.tap("search_button")

        assertEquals(SearchResultsActivity::class.java, app.top.javaClass)
        assertTrue(app.count() > 20)
        val firstPage = app.titles()
        assertTrue(firstPage.isNotEmpty())

        app.scroll("recyclerView")
        val end = app.titles()
        assertTrue(end.isNotEmpty())
        assertNotEquals(firstPage, end)
    }

    @Test
    fun theCommercialSearchListsCommercialListingsOnly() {
        val app = AppDriver().start()
        app.tap("commercial_search_button")

        assertEquals(CommercialSearchResultsActivity::class.java, app.top.javaClass)
        assertTrue(app.count() > 0)
        val titles = app.titles()
        assertTrue(titles.toString(), titles.isNotEmpty() && titles.all { " space for sale at " in it })
    }
}
