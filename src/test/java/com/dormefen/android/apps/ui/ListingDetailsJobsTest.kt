/*
 * Checks a listing's details screen and the screens reached from it or from the drawer, end to end
 * under Robolectric against a local backend server on port 8089: the agent's contact actions and
 * enquiry form, the mortgage calculator, past transactions, agent search, help and web pages, the
 * gallery, the nearby map, stories and commutes. Helpers build the common starting points (a
 * listing opened from its link, a filled-in enquiry form, the calculator, an agent search, a
 * commute place search) and return the driver so that each test can go on with it. Other helpers
 * read the server directly, as another client would, so that the app's screens can be compared
 * with the server's own recorded enquiries, transactions and travel times. Remote-config flags are
 * posted before the app starts, and each test instance starts and stops its own server.
 */
package com.dormefen.android.apps.ui

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.EditText
import android.widget.VideoView
import backend.BackendServer
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.mortgage.MortgageActivity
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity
import com.dormefen.android.apps.feature.gallery.GalleryActivity
import com.dormefen.android.apps.ui.ListingsActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.map.NearbyMapActivity
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppDriver
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J9, J15–J21, J29, J32: a listing's details from its link, contacting its agent, the mortgage calculator, past transactions, commutes, nearby places, the gallery, stories, finding an agent, the web pages. */
@RunWith(RobolectricTestRunner::class)
class ListingDetailsJobsTest {
    /**
     * JUnit 4 makes a new instance for each test, so every test starts its own server on this
     * port.
     */
    private val server = BackendServer.start(8089)

    /**
     * Stopping the server after each test frees port 8089 for the next test's server.
     */
    @After
    fun stopServer() = server.stop()

    /**
     * Starts the app from a listing's link, so the details screen for that id is the first screen,
     * for example 23500001.
     */
    private fun listing(id: Long) = AppDriver().start("https://www.obrolio.com.sg/listing/some-condo-$id")

    /** The agent's enquiry form on listing 23500001, filled in by Bob Lim. */
    private fun enquiryForm() = listing(23500001).apply {
        // The message field is not typed here: the tests below send the form as it is and expect
        // the enquiry to arrive, and they get the missing-message error only after clearing that
        // field.
        tap("agentPic")
        tap("contact_fragment_email")
        type("edit_text_name", "Bob Lim")
        type("edit_text_email", "bob@example.com")
        type("edit_text_mobile", "91110000")
    }

    /**
     * Reaches the calculator through the drawer, with no listing, so it starts without a price.
     */
    private fun calculator() = AppDriver().start().apply { tap("Navigate up"); tap("drawer_calculator") }

    /**
     * Returns the server's recorded enquiries as raw text, so the tests can search it for the sent
     * values.
     */
    private fun enquiries() = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/legacy/enquiries").build())
        .execute().use { it.body!!.string() }

    /** What the stand-in answers [url] with, as another client of it would see it. */
    private fun standIn(url: String): JsonObject = OkHttpClient().newCall(Request.Builder().url(url).build()).execute()
        .use { JsonParser.parseString(it.body!!.string()).asJsonObject }

    @Test
    fun aListingsLinkShowsItsDetailsAndItsAgent() {
        val app = listing(23500001)
        assertEquals(ListingDetailsActivity::class.java, app.top.javaClass)
        val texts = app.texts()
        // The plain description has no bracketed id, so it is matched as a whole text entry; each
        // assert's message names the text that was missing.
        listOf("[detailsTvTitleNormal] 3-bedroom unit for sale at Marina One Residences", "[detailsTvPrice] S$ 4,051,000",
            "[listingBeds] 3", "[listingBaths] 3", "3-bedroom unit for sale at Marina One Residences. Bright and breezy. Call to view!",
            "[contact_line1] Alice Tan", "[contact_line2] Orchid Realty Pte Ltd").forEach { assertTrue(it, it in texts) }
    }

    @Test
    fun anUnknownListingEndsInTheNotFoundMessage() {
        val app = listing(99999999)
        assertTrue("Listing not found" in app.texts())
    }

    @Test
    fun callSmsAndWhatsAppLeaveTheAppForTheAgentsNumber() {
        val app = listing(23500001)
        listOf("contact_fragment_call", "contact_fragment_sms", "contact_fragment_whatsapp").forEach { assertTrue(it, app.tap(it)) }
        // Destructuring takes the first three intents that left the app, in the order of the taps
        // above.
        val (call, sms, whatsApp) = app.left
        assertEquals(Intent.ACTION_DIAL, call.action)
        // The dial URI must end with the agent's number.
        assertTrue(call.data.toString(), call.data.toString().endsWith("91234567"))
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.data.toString().endsWith("91234567"))
        // WhatsApp is reached through its web link, with the agent's number in the phone
        // parameter.
        assertEquals("api.whatsapp.com", whatsApp.data!!.host)
        assertTrue(whatsApp.data!!.getQueryParameter("phone")!!.contains("91234567"))
    }

    @Test
    fun theEnquiryFormSendsTheEnquiryToTheAgent() {
        val app = enquiryForm()
        app.tap("contact_agent_send")
        val sent = enquiries()
        // The recorded body must carry the sender's name, the value 7001 and the listing's id
        // line.
        assertTrue(sent, sent.contains("Bob Lim") && sent.contains("7001") && sent.contains("ID: 23500001"))
        // the first enquiry of a person not logged in ends in the offer to log in
        assertTrue(app.find("btnLogin") != null)
    }

    @Test
    fun anEnquiryWithNoMessageAsksForOne() {
        val app = enquiryForm()
        // Clears the message that the form holds on its own, which makes sending it fail.
        app.type("edit_text_content", "")
        app.tap("contact_agent_send")
        assertTrue(app.texts().toString(), "[textinput_error] Please enter a message" in app.texts())
        // The error stopped the send, so nothing holding the sender's name reached the server.
        assertTrue(!enquiries().contains("Bob Lim"))
    }

    @Test
    fun theCalculatorGivesTheMonthlyRepaymentOfALoan() {
        val app = calculator()
        assertEquals(MortgageActivity::class.java, app.top.javaClass)
        app.type("mortgage_edittext_amount", "100000")
        app.type("mortgage_edittext_interest", "5")
        app.type("mortgage_edittext_tenure", "30")
        app.tap("mortgage_button_calculate")
        // The standard repayment formula gives 100000 × r(1+r)^360 / ((1+r)^360 − 1), with r =
        // 0.05/12, which is about 536.82 a month, so some shown text must contain 537.
        assertTrue(app.texts().toString(), app.texts().any { "537" in it })
    }

    @Test
    fun aListingsLoanOpensInTheCalculatorAtTheListingsPrice() {
        val app = listing(23500001)
        app.tap("mortgage_textView_widgetLink")
        assertEquals(MortgageActivity::class.java, app.top.javaClass)
        // The price is the listing's: shown, and not a field a person can type in.
        val price = app.find("mortgage_edittext_price")!!.findViewById<EditText>(R.id.edittext)
        // The details screen shows S$ 4,051,000, and here the same price appears as bare digits.
        assertEquals("4051000", price.text.toString())
        assertTrue(!price.isFocusable)
    }

    @Test
    fun aLoanWithNoTenureGivesNoRepayment() {
        val app = calculator()
        app.type("mortgage_edittext_tenure", "0")
        app.tap("mortgage_button_calculate")
        // A tenure of 0 months gives the placeholder - instead of a repayment.
        assertTrue("[mortgage_textview_calculation] -" in app.texts())
        // With no interest the loan is split evenly over the months.
        app.type("mortgage_edittext_amount", "100000")
        app.type("mortgage_edittext_interest", "0")
        app.type("mortgage_edittext_tenure", "30")
        app.tap("mortgage_button_calculate")
        // With 0% interest, 100000 / 360 months = 277.78, so some text must contain 277.
        assertTrue(app.texts().toString(), app.texts().any { "277" in it })
    }

    @Test
    fun aListingsPastTransactionsAreGroupedByBedrooms() {
        val app = listing(23500001)
        app.tap("transactions")
        assertEquals(TransactionActivity::class.java, app.top.javaClass)
        assertTrue(app.texts().toString(), listOf("1 Beds", "2 Beds", "3 Beds").all { it in app.texts() })
        // the stand-in's sales at the listing's condo (1001) by bedrooms, each with its month
        val sales = standIn("http://localhost:8089/v1/transactions?property_id_guru=1001&property_type=ura")["sales"].asJsonObject["grouped"].asJsonObject
        fun months(beds: String) = sales[beds].asJsonArray.map { it.asJsonObject["month"].asString }
        // Gives the texts shown under one view id, with the "[id] " prefix removed.
        fun shown(id: String) = app.texts().filter { it.startsWith("[$id] ") }.map { it.substringAfter("] ") }
        // The 1 Beds tab, shown first, must list exactly one sale price.
        assertEquals(listOf("S$ 794.03K"), shown("txtPrice"))
        assertEquals(months("1"), shown("txtContractDate"))
        app.tap("2 Beds")
        // as many of its rows as the screen holds, newest first
        val dates = shown("txtContractDate")
        // Only the rows laid out on screen appear in texts, so the shown dates must match the
        // start of the server's list, in order, and there must be more than one of them.
        assertTrue(dates.toString(), dates.size > 1 && dates == months("2").take(dates.size))
        assertEquals("S$ 1.23M", shown("txtPrice").first())

        // Rentals and back to sales keep the bedrooms' tab
        app.tap("btnRent")
        app.tap("btnSale")
        // After switching to rentals and back to sales, the first price is still the 2-bedroom
        // one, so the bedroom tab was kept.
        assertEquals("S$ 1.23M", shown("txtPrice").first())
    }

    private fun findAgent(name: String) = AppDriver().start().apply {
        // enter on the search field submits the typed name as the agent query.
        tap("Navigate up"); tap("drawer_find_agent"); tap("action_agent_search"); type("search_src_text", name); enter("search_src_text")
    }

    @Test
    fun aFoundAgentsProfileLeadsToTheirListings() {
        val app = findAgent("Tan")
        assertTrue(app.texts().toString(), "[tvName] Alice Tan" in app.texts())
        app.tap("Alice Tan")
        assertEquals(AgentDetailsActivity::class.java, app.top.javaClass)
        val texts = app.texts()
        listOf("[contact_line3] R012345A / L3008022J", "[agentDetailsTvCompany] Orchid Realty Pte Ltd", "[header_count] 10")
            .forEach { assertTrue(texts.toString(), it in texts) }
        app.tap("Units for sale")
        assertEquals(ListingsActivity::class.java, app.top.javaClass)
        // The listings screen's headline ends with the agent's name, showing that it lists that
        // agent's units.
        assertTrue("[listingHeadlineName] — Alice Tan" in app.texts())
    }

    @Test
    fun anAgentSearchWithNoMatchSaysSo() {
        val app = findAgent("Zzzz")
        assertTrue(app.texts().toString(), "[empty_agent_title] No agents found for Zzzz" in app.texts())
    }

    /**
     * Robolectric's ShadowWebView records the last URL the app asked the WebView to load, so the
     * page is checked without being fetched.
     */
    private fun webPage(app: AppDriver) = shadowOf(app.find("webView") as WebView).lastLoadedUrl

    @Test
    fun helpOpensTheTermsOfUsePage() {
        val app = AppDriver().start()
        app.tap("Navigate up")
        app.tap("drawer_help_support")
        assertTrue(app.texts().any { it.startsWith("[infoTvAppInfo]") && "Version" in it })
        app.tap("infoTvTerms")
        val url = webPage(app)
        // Only the page's path is checked, so the host it is loaded from does not matter.
        assertTrue(url, url.endsWith("/terms-of-service"))
    }

    @Test
    fun askGuruOpensTheQuestionsSiteWithTheAppsCampaign() {
        val app = AppDriver().start()
        app.tap("Navigate up")
        app.tap("drawer_ask_guru")
        // Parsing the URL lets its path and campaign parameter be checked on their own.
        val url = Uri.parse(webPage(app))
        assertEquals("/ask-guru", url.path)
        assertEquals("android", url.getQueryParameter("utm_source"))
    }

    @Test
    fun aListingsPhotoOpensTheGalleryWhereItsVideoPlays() {
        val app = listing(23500003)
        app.tap("original_image")
        assertEquals(GalleryActivity::class.java, app.top.javaClass)
        // The gallery's tabs name the counts of each media kind for listing 23500003.
        assertTrue(app.texts().toString(), listOf("6 photos", "1 floor plan", "1 video", "1 virtual tour").all { it in app.texts() })
        app.tap("1 video")
        // The shadow VideoView keeps the path it was given, which must be the server's video for
        // this listing.
        assertEquals("http://localhost:8089/video/listing-23500003.mp4", shadowOf(app.find("videoView") as VideoView).videoPath)
    }

    @Test
    fun theNearbyMapListsTheSchoolsAroundAListing() {
        val app = listing(23500001)
        app.tap("locationMapTvAmenities")
        assertEquals(NearbyMapActivity::class.java, app.top.javaClass)
        val texts = app.texts()
        listOf("[nearby_title] Schools", "[place_name] Bayfront Primary School", "[place_name] Harbour Kids Kindergarten")
            .forEach { assertTrue(texts.toString(), it in texts) }
    }

    /**
     * Posts a remote-config flag as form fields; the response is closed unread.
     */
    private fun flag(key: String, value: String) = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/remote-config")
        .post(FormBody.Builder().add("key", key).add("value", value).build()).build()).execute().close()

    @Test
    fun storiesOfListingsLikeAViewedOneLeadToTheirDetails() {
        // The flag is set before start, so the app reads it from its first load of remote config.
        flag("listing_stories_image_count", "5")
        val app = AppDriver().start()
        app.tap("search_button")
        // Taps the first listing title in the results, viewing it so that stories of similar
        // listings can follow.
        app.tap("listingTitle")
        app.back()
        // Two backs leave the details and the results, returning to the dashboard where the
        // stories show.
        app.back()
        assertTrue(app.texts().toString(), "[storyListingName] The Sail @ Marina Bay" in app.texts())
        app.tap("The Sail @ Marina Bay")
        assertEquals(FullScreenStoryActivity::class.java, app.top.javaClass)
        assertTrue(app.texts().toString(), "[propertyName] 4-bedroom unit for sale at The Sail @ Marina Bay" in app.texts())
        // View details on a story opens that story's listing in the details screen.
        app.tap("View details")
        assertEquals(ListingDetailsActivity::class.java, app.top.javaClass)
        assertTrue("[detailsTvTitleNormal] 4-bedroom unit for sale at The Sail @ Marina Bay" in app.texts())
    }

    /** Listing 23500001's commute sheet (the widget's flag on), its place search given [place]. */
    private fun commutePlace(place: String) = run { flag("isCommuteWidgetVisible", "true"); listing(23500001) }.apply {
        // run posts the commute flag before listing starts the app, so the widget is on from the
        // first screen; apply then opens the commute sheet and types the place on that same
        // driver.
        tap("Add commute")
        tap("commuteAddTvLocation")
        type("locationSearchEt", place)
    }

    /** The minutes of the stand-in's maps proxy for the trip by [mode] from listing 23500001 to One Raffles Place. */
    private fun minutes(mode: String): String {
        // Reads the listing's coordinates from the server, so that the trip asked of the maps
        // proxy starts where the listing is.
        val at = standIn("http://localhost:8089/v1/listings/23500001")["location"].asJsonObject
        // Builds the same kind of distance request for one mode, with the origin written as
        // "latitude, longitude"; addQueryParameter encodes the values.
        val trip = "http://localhost:8089/gmaps/distanceMatrix".toHttpUrl().newBuilder().addQueryParameter("mode", mode)
            .addQueryParameter("origins", "${at["latitude"].asDouble}, ${at["longitude"].asDouble}")
            .addQueryParameter("destinations", "One Raffles Place").build()
        // Takes the first row's first element and keeps the duration text before its first space,
        // for example "14 mins" becomes "14", so the app's "14 min" can be matched.
        return standIn(trip.toString())["rows"].asJsonArray[0].asJsonObject["elements"].asJsonArray[0].asJsonObject["duration"]
            .asJsonObject["text"].asString.substringBefore(" ")
    }

    @Test
    fun aCommuteShowsItsTravelTimesOnTheListingUntilRemoved() {
        val app = commutePlace("Raffles Place")
        app.tap("One Raffles Place, 1 Raffles Place, Singapore 048616")
        app.tap("commuteAddTvDest")
        app.tap("School")
        app.tap("Driving")
        // Only driving and walking are chosen, so the public transport time must be missing from
        // the widget.
        app.tap("Walking")
        app.tap("commuteAddButtonSave")
        listOf("[commuteMapWidgetTvCount] 1 commute", "[commuteWidgetTitle] School", "[commuteWidgetTvModeDriving] ${minutes("driving")} min",
            "[commuteWidgetTvModeWalking] ${minutes("walking")} min").forEach { assertTrue(app.texts().toString(), it in app.texts()) }
        assertTrue(app.find("commuteWidgetTvModePublic") == null)
        // A second tap on the commute's title is what ends on the nearby map.
        app.tap("School")
        app.tap("School")
        assertEquals(NearbyMapActivity::class.java, app.top.javaClass)
        app.back()
        app.tap("Manage")
        assertTrue("[commuteWidgetTvAddress] One Raffles Place, 1 Raffles Place, Singapore 048616" in app.texts())
        // Removing the only commute and closing the sheet must bring back the empty widget's Add
        // commute prompt.
        app.tap("Remove")
        app.tap("Close")
        assertTrue(app.texts().toString(), "[commuteMapWidgetEmpty] Add commute" in app.texts() && "[commuteWidgetTitle] School" !in app.texts())
    }

    @Test
    fun aCommutePlaceThatMatchesNoPlaceFindsNone() {
        val app = commutePlace("Zzzz")
        // A place search that matches nothing shows the no-results message.
        assertTrue(app.texts().toString(), "[locationSearchTvNoResults] No results found" in app.texts())
    }
}
