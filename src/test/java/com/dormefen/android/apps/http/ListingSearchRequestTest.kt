/*
 * Runs a listing search through the app's own request builder and HTTP client against a local
 * BackendServer, and checks that a bedroom filter narrows the results. Two rental searches, one
 * with beds set to 3, are compared by their totals. Then each returned item is checked against the
 * criteria.
 */
package com.dormefen.android.apps.http

import backend.BackendServer
import com.dormefen.android.apps.BaseObroLioApplication
import com.dormefen.android.apps.data.content.ContextWrapper
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.models.SearchResultItems
import com.obrolio.android.core.pref.PreferenceSessionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ListingSearchRequestTest.App::class)
class ListingSearchRequestTest {

    /** ServerConfig reads the hosts through the running application. */
    class App : BaseObroLioApplication()

    private val context = RuntimeEnvironment.getApplication()

    init {
        // The system starts the provider with the app, which sets the reference data's URIs that the
        // results are read with; Robolectric starts it on first use.
        context.contentResolver.acquireContentProviderClient("com.eldelor.android.consumer.sg.provider")!!.close()
    }

    @Test
    fun aLegacySearchSendsTheCriteriaAndGetsOnlyMatchingListings() {
        // The server binds port 8089, the port the app's host settings use. The finally block
        // stops it even when an assertion fails.
        val server = BackendServer.start(8089)
        try {
            val forRent = search(SearchCriteria.newResidential().apply { setListingType("rent") })
            val threeBedsForRent = search(SearchCriteria.newResidential().apply {
                setListingType("rent")
                beds = listOf("3")
            })

            // The filtered total must be at least one and strictly below the unfiltered one, so an
            // ignored filter or an empty result both fail.
            assertTrue(threeBedsForRent.totalItems in 1 until forRent.totalItems)
            threeBedsForRent.currentItems.forEach {
                // Only items on the returned page are checked; uppercase makes the type check
                // ignore case.
                assertEquals("3", it.beds)
                assertEquals("RENT", it.listingTypeCode.uppercase())
            }
        } finally {
            server.stop()
        }
    }

    private fun search(criteria: SearchCriteria): SearchResultItems {
        val request = ListingSearchRequest.createInstance(ContextWrapper(context), criteria, 1, 50, null,
            PreferenceSessionHandler(context), null, null)
        return HttpClient(context).get(request, true)
    }
}
