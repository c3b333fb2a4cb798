package com.dormefen.android.apps.ui

import backend.BackendServer
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.search.PropertySearchActivity
import com.google.gson.JsonParser
import host.AppDriver
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Search: J5 the masthead search and its pages of results, J6 the new filter sheet and quick filters, J7 the location
 * pickers, J8 the results on the map, J23 commercial search, J24 the legacy search form.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    // The app's host settings point at the stand-in on localhost:8089.
    private val server = BackendServer.start(8089)

    @After
    fun stopServer() = server.stop()

    /** The results' count, once the list has loaded it (the search answers on a background thread). */
    private fun AppDriver.count(): Int {
        repeat(20) { texts().firstNotNullOfOrNull { Regex("^(\\d+) results?\\b").find(it)?.groupValues?.get(1)?.toInt() }?.let { return it }; settle() }
        error("no results count in ${texts()}")
    }

    /** The new filter sheet and location search (Remote Config `showFilterRevampV2`), as a person trying them turns it on. */
    private fun newFilters() = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/remote-config?key=showFilterRevampV2&value=true")
        .post(ByteArray(0).toRequestBody()).build()).execute().close()

    private fun AppDriver.prices() = texts().filter { it.startsWith("[listingPrice] ") }.map { it.filter(Char::isDigit).toLong() }

    private fun AppDriver.titles() = texts().filter { it.startsWith("[listingTitle] ") }

    /** From the start, opens the location search's list behind [list], finds [query] in it and adds [item] to the search. */
    private fun pickFromLocationList(list: String, query: String, item: String) = AppDriver().start().apply {
        tap("search_box_text_container")
        tap(list)
        type("locationSearchEt", query)
        tap(item)
        tap("btnAddToSearch")
    }

    @Test
    fun theMastheadSearchListsListingsAndTheNextPageComesAtTheEndOfTheList() {
        val app = AppDriver().start()
        app.tap("search_button")

        assertEquals(SearchResultsActivity::class.java, app.top.javaClass)
        assertTrue(app.count() > 20)
        app.settle() // the cards come after the count
        assertTrue(app.titles().isNotEmpty())

        app.scroll("recyclerView")
        // the end of the list shows listings of the stand-in's second page (its 21st listing on) for this search
        val secondPage = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/v1/listings?listing_type=sale&market=residential&page=2")
            .build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["listings"].asJsonArray }
            .map { "[listingTitle] " + it.asJsonObject["localizedTitle"].asString }
        val end = app.titles()
        assertTrue(end.toString(), end.isNotEmpty() && secondPage.containsAll(end))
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

    @Test
    fun theLegacyFormSearchesRentalsOfTheChosenHdbType() {
        val app = AppDriver().start()
        app.tap("Rent")
        app.tap("dropdown_type")
        assertEquals(PropertySearchActivity::class.java, app.top.javaClass)

        app.tap("rswSelectPropertyType")
        app.tap("HDB")
        app.tap("Sub type")
        app.tap("4-Room")
        app.tap("OK")
        app.tap("btnSearch")

        assertEquals(SearchResultsActivity::class.java, app.top.javaClass)
        assertEquals(3, app.count())
        assertTrue(app.titles().all { it.contains("4-Room HDB flat for rent") })
    }

    @Test
    fun theFilterSheetNarrowsTheResultsToTheTickedPropertyType() {
        newFilters()
        val app = AppDriver().start()
        app.tap("search_button")
        assertTrue(app.count() > 20)

        app.tap("Filters")
        app.tap("Property Type")
        app.tap("HDB")
        app.tap("4-Room HDB")
        app.tap("moreFilterApplyBtn")

        assertEquals(1, app.count())
        assertEquals(listOf("[listingTitle] 4-Room HDB flat for sale at Blk 21 Bedok North Street 3"), app.titles())
        assertTrue("4-Room HDB" in app.texts())
    }

    @Test
    fun aQuickPriceRangeAndTheLowestPriceFirst() {
        newFilters()
        val app = AppDriver().start()
        app.tap("search_button")
        val all = app.count()

        app.tap("Price")
        // A minimum above the maximum is not applied.
        app.type("widgetEtMin", "900000")
        app.type("widgetEtMax", "500000")
        assertFalse(app.tap("widgetBtnApply"))
        app.type("widgetEtMin", "1000000")
        app.type("widgetEtMax", "2000000")
        app.tap("widgetBtnApply")
        assertTrue(app.count() in 1 until all)
        assertTrue("S$1000000 - S$2000000" in app.texts())
        assertTrue(app.prices().all { it in 1000000..2000000 })
        val recommended = app.prices()

        app.tap("Sort")
        app.tap("Lowest Price")
        app.count()
        val prices = app.prices()
        assertTrue(prices.toString(), prices.isNotEmpty() && prices == prices.sorted())

        // Recommended again takes the sort out of the search
        app.tap("Lowest Price")
        app.tap("Recommended")
        app.count()
        assertEquals(recommended, app.prices())
    }

    @Test
    fun aPriceRangeNoListingIsInShowsNoResults() {
        newFilters()
        val app = AppDriver().start()
        app.tap("search_button")
        app.tap("Price")
        app.type("widgetEtMax", "100000")
        app.tap("widgetBtnApply")

        assertEquals(0, app.count())
        assertTrue(app.titles().isEmpty())
    }

    @Test
    fun aSuggestedDistrictBecomesTheSearchLocation() {
        newFilters()
        val app = AppDriver().start()
        app.tap("search_box_text_container")
        app.type("edit_text", "Tampines")
        assertTrue(app.tap("D18 Tampines / Pasir Ris"))
        assertTrue("[search_box_text] D18 Tampines / Pasir Ris" in app.texts())

        app.tap("search_button")
        assertEquals(4, app.count())
        assertTrue(app.texts().any { it.startsWith("[listingAddress] ") && "Tampines" in it })
    }

    @Test
    fun aDistrictTickedInTheDistrictListBecomesTheSearchLocation() {
        newFilters()
        val app = pickFromLocationList("district_button", "Tampines", "D18 Tampines / Pasir Ris")
        assertTrue("[search_box_text] D18" in app.texts())

        app.tap("search_button")
        assertEquals(4, app.count())
    }

    @Test
    fun theResultsPinsOnTheMapShowTheirListingsCardWhichOpensTheListing() {
        newFilters()
        val app = AppDriver().start()
        app.tap("search_box_text_container")
        app.type("edit_text", "Woodlands")
        app.tap("D25 Kranji / Woodlands")
        app.tap("search_button")
        assertEquals(1, app.count())

        assertTrue(app.tap("menu_map"))
        // The one result's pin, described by its listing's id; a tap shows its card over the map.
        assertTrue(app.tap("23500039"))
        assertTrue("[listing_title] 3-Room HDB flat for sale at Blk 768 Woodlands Avenue 6" in app.texts())
        assertTrue("[subtitle] S$ 383,000" in app.texts())

        app.tap("listing_title")
        assertEquals(ListingDetailsActivity::class.java, app.top.javaClass)
        assertTrue("[detailsTvPrice] S$ 383,000" in app.texts())
    }

    @Test
    fun anHdbEstatePickedFromTheEstateListBecomesTheSearchLocation() {
        newFilters()
        val app = pickFromLocationList("hdb_button", "Tamp", "Tampines")
        assertTrue("[search_box_text] Tampines" in app.texts())

        app.tap("search_button")
        assertEquals(2, app.count())
        assertTrue(app.titles().all { "HDB flat for sale at Blk 866 Tampines Street 83" in it })
    }

    /** With the new location search (the MRT button is on its page), opens the MRT search from the start; its lines come
     * once the map page's script tells the app that its map is ready. */
    private fun mrtLines() = run { newFilters(); AppDriver().start() }.apply {
        tap("search_box_text_container")
        tap("mrtButton")
        page("pgMrtMapView", "Android.onMapViewCreated")
    }

    @Test
    fun anMrtStationPickedFromItsLineBecomesTheSearchLocation() {
        val app = mrtLines()
        app.tap("EW")
        // part of the name: a tap on the whole name meets the search field first
        app.type("mrtSearchBar", "Paya")
        app.tap("mrtStationName")
        app.tap("btnAddToSearch")
        assertTrue("[mrtSelectedCount] 1" in app.texts())

        app.tap("btnSearch")
        // the same stop on the Circle Line is searched too; the box names it
        assertTrue("[search_box_text] CC9" in app.texts())
        app.tap("search_button")
        assertEquals(1, app.count())
        assertTrue("[listingAddress] 900 Sims Avenue #11-01, Singapore 408996" in app.texts())
    }

    @Test
    fun aStationTappedOnTheMrtMapPutsItsLineFirstAndIsSearched() {
        val app = mrtLines()
        app.page("pgMrtMapView", "Android.onSelectMrt", "EW2")
        val lines = app.texts().filter { it.startsWith("[mrtLineName] ") || it.startsWith("[mrtSelectedCount] ") }
        assertEquals(listOf("EW", "1", "NS"), lines.take(3).map { it.substringAfter("] ") })

        app.tap("btnSearch")
        app.tap("search_button")
        assertEquals(1, app.count())
        assertTrue("[listingAddress] 866 Tampines Street 83 #21-01, Singapore 520866" in app.texts())
    }

    @Test
    fun inMalaysiaADistrictOfAStateBecomesTheSearchLocation() {
        newFilters()
        val app = AppDriver().start()
        app.tap("Navigate up")
        app.tap("Change country")
        app.tap("Malaysia")
        app.tap("OK")

        app.tap("search_box_text_container")
        app.tap("state_button")
        app.tap("Selangor")
        assertTrue("[titleTextView] Petaling" in app.texts())
        app.tap("Petaling")
        app.tap("btnAddToSearch")
        assertTrue("[search_box_text] Petaling, Selangor" in app.texts())
        app.tap("search_button")
        // the stand-in's two listings for sale in Petaling, Malaysia's
        assertEquals(2, app.count())
        assertTrue("[listingAddress] Jalan SS 2/24 #08-12, Malaysia 47300" in app.texts())
        // A Malaysian listing's mortgage block is in ringgit.
        app.tap("3-bedroom unit for sale at Residensi SS2")
        assertNotNull(app.find("Interest (RM)"))
        app.back()
        // The restarted app was built for Malaysia: its filters offer Malaysia's property types.
        app.tap("Filters")
        app.tap("Property Type")
        assertNotNull(app.find("Condo / Serviced Residence"))
        assertNull(app.find("HDB"))
    }

    @Test
    fun thePinOnTheMapBecomesTheSearchLocationAndTheSearchIsAroundIt() {
        newFilters()
        val app = AppDriver().start()
        app.tap("search_box_text_container")
        app.tap("location_button")
        // Without the device's location the map opens at the country's default spot.
        assertTrue(app.answerPermissions(allow = false))
        app.tap("btnAddToSearch")
        assertTrue("[search_box_text] Orchard MRT Station, NSL NS22, Singapore" in app.texts())

        app.tap("search_button")
        assertEquals(1, app.count())
        assertEquals(listOf("[listingTitle] 2-bedroom unit for sale at Scotts Square"), app.titles())
    }

    @Test
    fun anEmptiedSearchBoxSearchesEverywhereAgain() {
        newFilters()
        val app = AppDriver().start()
        app.tap("search_box_text_container")
        app.type("edit_text", "Tampines")
        app.tap("D18 Tampines / Pasir Ris")

        app.tap("search_box_text_container")
        app.type("edit_text", "")
        app.enter("edit_text")
        assertTrue(app.texts().none { it.startsWith("[search_box_text] ") })

        app.tap("search_button")
        assertTrue(app.count() > 20)
    }
}
