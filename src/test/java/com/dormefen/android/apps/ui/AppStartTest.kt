/*
 * Drives the app end to end under Robolectric against a local backend server on port 8089,
 * covering start-up from the launcher or from a link, the splash screen's checks, country and
 * language choice, the dashboard, the drawer, analytics and ads. Each test makes its own
 * AppDriver, acts through its start, tap, type and back calls, and then reads the top activity,
 * found views, shown texts and the intents that left the app. Server-side state such as
 * remote-config flags, maintenance mode or the store version is set by POSTs to the server, mostly
 * before the driver starts the app. JUnit 4 builds a new instance for every test, so every test
 * gets a fresh server, which is stopped after it.
 */
package com.dormefen.android.apps.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import backend.BackendServer
import com.dormefen.android.apps.data.content.ReferenceDataModel
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.profile.ProfileActivity
import com.dormefen.android.apps.ui.subscriptions.SubscriptionsActivity
import com.dormefen.android.apps.ui.recommendations.RecommendationsActivity
import com.dormefen.android.apps.ui.webpage.WebPageActivity
import com.dormefen.android.apps.widget.TextDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.dormefen.android.apps.R
import com.google.gson.JsonParser
import com.dormefen.android.apps.util.LocaleManager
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** J1–J4, J31, J33–J35: the app starts from its launcher intent or a link through the splash screen's checks; language and
 * country, the dashboard, the drawer, analytics and ads. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // The app's host settings point at the stand-in on localhost:8089.
    private val server = BackendServer.start(8089)

    /**
     * Pairs with the server field: because each test runs on its own instance, each one starts a
     * server on port 8089, and stopping it here frees the port for the next test's server.
     */
    @After
    fun stopServer() = server.stop()

    /**
     * Sends a POST with an empty body, since the key and value ride in the path's query string,
     * and closes the response so its connection is released; the response itself is never read, so
     * a failed request does not fail the test here.
     */
    private fun post(path: String) = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089$path")
        .post(ByteArray(0).toRequestBody()).build()).execute().close()

    @Test
    fun theLauncherOpensTheDashboardOnceTheConfigurationIsLoaded() {
        // start() with no link opens the app as the launcher would, so the splash screen has to
        // finish its checks before the dashboard can be the top activity.
        val app = AppDriver().start()
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
        // The reference data is in the app's provider, the masthead's tabs and the featured projects are shown.
        app.app.contentResolver.query(ReferenceDataModel.CONTENT_URI, null, null, null, null)!!.use { assertTrue(it.count > 0) }
        // Sale is one of the masthead's tabs, and the project name below is one of the featured
        // projects, both filled from the server's answers.
        assertNotNull(app.find("Sale"))
        assertNotNull(app.find("Orchard Sophia Residences"))
        // nothing viewed yet: no recommendations, and no bare title for them
        assertNull(app.find("Recommended for you"))
    }

    @Test
    fun aViewedListingBringsItsSimilarListingsToTheDashboardsRecommendations() {
        // Viewing a listing from the search results and going back gives the dashboard a listing
        // to base its recommendations on.
        val app = AppDriver().start()
        // with both tabs chosen, the rent section's reload must not cancel the sale section's requests
        app.tap("Rent")
        app.tap("Sale")
        app.tap("search_button")
        app.tap("3-bedroom unit for sale at Marina One Residences")
        // The first back leaves the listing's details and the second leaves the search results,
        // landing on the dashboard again.
        app.back()
        app.back()
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
        // a listing similar to the viewed one, from the stand-in's search
        assertNotNull(app.find("1-bedroom unit for sale at Marina One Residences"))
    }

    @Test
    fun fourListingsViewedFromLinksAreRecentlyViewedOnTheDashboard() {
        // Turns the recently viewed strip on before any app starts, so the driver's first start
        // already sees the flag.
        post("/remote-config?key=ac_recently_viewed_listings&value=true")
        val app = AppDriver()
        // The strip shows from the fourth viewed listing on.
        (1..4).forEach { app.start("https://www.obrolio.com.sg/listing/some-condo-2350000$it") }
        // A plain start after the links brings up the dashboard, where the strip is checked.
        app.start()
        val strip = app.top.findViewById<ViewGroup>(R.id.recently_viewed_container)
        assertTrue(strip.isShown && strip.findViewById<TextView>(R.id.title_text).text == "Recently viewed")
        // The adapter's count has to match the four distinct listings opened above, one item each.
        assertEquals(4, strip.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun aMinimumVersionAboveTheAppsAsksForTheUpdateThatLeavesForThePlayStore() {
        // A minimum version of 99.0.0 lies above the app's own, so the splash screen stops on its
        // update prompt instead of going on to the dashboard.
        post("/remote-config?key=minimum_app_version&value=99.0.0")
        val app = AppDriver().start()
        assertEquals(SplashActivity::class.java, app.top.javaClass)
        assertTrue(app.tap("btnUpdate"))
        // left holds the intents that left the app; single() fails unless the update button sent
        // exactly one.
        val store = app.left.single()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.eldelor.android.consumer.sg", store.dataString)
    }

    @Test
    fun aSiteUnderMaintenanceStopsAtTheSplashWithItsRetry() {
        // Maintenance is switched on before start and off again before Retry, so the same splash
        // screen is seen first blocking and then going on.
        post("/admin/maintenance?on=true")
        val app = AppDriver().start()
        assertEquals(SplashActivity::class.java, app.top.javaClass)
        post("/admin/maintenance?on=false")
        assertTrue(app.tap("Retry"))
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
    }

    @Test
    fun offlineTheSplashSaysSoAndItsRetryGoesOnOnceOnline() {
        // The shadow lets the test set the active network directly; the real network info is saved
        // first so it can be put back later.
        val connectivity = shadowOf(app().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (app().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With no active network the app sees itself offline from its very first check.
        connectivity.setActiveNetworkInfo(null)
        val app = AppDriver().start()
        assertEquals(SplashActivity::class.java, app.top.javaClass)
        assertNotNull(app.find("No internet connection"))
        // Restoring the saved network before tapping Retry is what lets the splash screen go on to
        // the dashboard.
        connectivity.setActiveNetworkInfo(network)
        assertTrue(app.tap("Retry"))
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
    }

    @Test
    fun pickingTheSameCountryJustClosesTheSwitcher() {
        val app = AppDriver().start()
        // The dashboard instance is kept so the test can check it is still the same top activity
        // after the switcher closes, and was not rebuilt.
        val dashboard = app.top
        app.tap("Navigate up")
        app.tap("Change country")
        assertTrue(app.tap("OK"))
        assertEquals(dashboard, app.top)
        // No Malaysia entry on screen shows that the country switcher has closed.
        assertNull(app.find("Malaysia"))
        // The country stays at sg, since picking the current one changes nothing.
        assertEquals("sg", LocaleManager.getSelectedCountry(app.app))
    }

    @Test
    fun anotherCountryRestartsTheAppThereAndItsTwoLanguagesCanBeChosen() {
        val app = AppDriver().start()
        app.tap("Navigate up")
        // The Singapore build has one language: the drawer offers no language choice.
        assertNull(app.find("Change language"))
        assertTrue(app.tap("Change country"))
        assertTrue(app.tap("Thailand (English)"))
        assertTrue(app.tap("OK"))
        // The app ended its process and started again at the splash, which went on to the dashboard.
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
        assertEquals("th", LocaleManager.getSelectedCountry(app.app))
        // The restarted app asks for Thailand's listings: the stand-in's two, in baht.
        app.tap("search_button")
        assertNotNull(app.find("2 results"))
        assertTrue("[listingAddress] Sukhumvit Soi 21 #27-05, Thailand 10110" in app.texts())
        app.back()
        app.tap("Navigate up")
        // Change language is offered now, where it was missing under Singapore, because Thailand's
        // build has two languages.
        assertTrue(app.tap("Change language"))
        assertTrue(app.tap("ไทย"))
        assertTrue(app.tap("OK"))
        // Choosing the Thai entry stores th as the selected language, and the app returns to the
        // dashboard.
        assertEquals("th", LocaleManager.getSelectedLanguage(app.app))
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
    }

    @Test
    fun noResultsOfferListingsLikeAViewedOneAndSeeAllListsThem() {
        // Turns on the recommendations shown when a search finds nothing.
        post("/remote-config?key=show_zero_search_recommendations&value=true")
        val app = AppDriver().start()
        app.tap("search_button")
        // Viewing this listing first gives the zero-results screen something to base its similar
        // listings on.
        app.tap("3-bedroom unit for sale at Marina One Residences")
        // A link is started on the running driver; its minimum price lies above every listing on
        // the server, so the search finds 0 results.
        app.start("https://www.obrolio.com.sg/property-for-sale?minprice=99000000")
        assertNotNull(app.find("0 results"))
        assertTrue(app.tap("button_see_all"))
        assertEquals(RecommendationsActivity::class.java, app.top.javaClass)
        assertNotNull(app.find("1-bedroom unit for sale at Marina One Residences"))
    }

    @Test
    fun aSearchPagesLinkOpensItsResultsAndAnUnknownPathAWebPage() {
        // Starting from a search link skips the dashboard and opens the results screen directly.
        val search = AppDriver().start("https://www.obrolio.com.sg/property-for-sale?minprice=3000000")
        assertEquals(SearchResultsActivity::class.java, search.top.javaClass)
        assertNotNull(search.find("3-bedroom unit for sale at Marina One Residences"))
        // the stand-in's 13 listings from the link's minimum price
        assertNotNull(search.find("13 results"))
        // Keeps only each price's digits: for example "[listingPrice] S$ 4,051,000" becomes
        // 4051000, since the currency sign holds no digits.
        val prices = search.texts().filter { it.startsWith("[listingPrice] ") }.map { it.filter(Char::isDigit).toLong() }
        // The prices list is the message, so a failure shows every price that was read; an empty
        // list also fails, so that all() cannot pass vacuously.
        assertTrue(prices.toString(), prices.isNotEmpty() && prices.all { it >= 3000000 })
        // A second, separate driver checks that a path the app does not route falls back to its
        // web page screen.
        assertEquals(WebPageActivity::class.java, AppDriver().start("https://www.obrolio.com.sg/some/unknown-page").top.javaClass)
    }

    @Test
    fun aLinkToAnotherCountrysSiteAsksToSwitchAndOpensItThere() {
        // A link for another country's site makes the app ask whether to switch countries before
        // it opens anything.
        val app = AppDriver().start("https://www.obrolio.com.my/listing/some-condo-23500001")
        assertTrue(app.tap("Yes"))
        // The app ended its process and started again in Malaysia, where the link opens the listing.
        assertEquals("my", LocaleManager.getSelectedCountry(app.app))
        assertEquals(ListingDetailsActivity::class.java, app.top.javaClass)
    }

    @Test
    fun decliningToSwitchForAnotherCountrysLinkStaysAtHome() {
        // Cancel keeps the current country, so the link's listing is not opened and the app rests
        // on the dashboard.
        val app = AppDriver().start("https://www.obrolio.com.my/listing/some-condo-23500001")
        assertTrue(app.tap("Cancel"))
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
        assertEquals("sg", LocaleManager.getSelectedCountry(app.app))
    }

    @Test
    fun theDrawerCountsALoggedInUsersShortlistAndOpensTheProfileAndEmailPreferences() {
        val app = AppDriver().start()
        app.tap("Navigate up")
        // Before login, the drawer has no profile row.
        assertNull(app.find("drawer_profile"))
        app.tap("drawer_login")
        app.type("loginEtEmail", "jane@example.com")
        app.type("loginEtPassword", "secret123")
        app.tap("loginBtn")
        // The drawer is opened again after login so that its rows are rebuilt for the logged-in
        // user.
        app.tap("Navigate up")
        // Jane's two shortlisted listings at the stand-in
        assertEquals("2", ((app.find("drawer_view_shortlist") as TextView).compoundDrawables[2] as TextDrawable).text)
        assertTrue(app.tap("drawer_profile"))
        assertEquals(ProfileActivity::class.java, app.top.javaClass)
        app.tap("Navigate up")
        assertTrue(app.tap("drawer_email_preferences"))
        assertEquals(SubscriptionsActivity::class.java, app.top.javaClass)
    }

    @Test
    fun aNewerVersionInTheStoreOffersItsUpdateInTheDrawerBesideWhatsNew() {
        // A store version of 99.0.0 lies above the app's, so the drawer offers its update row.
        post("/admin/play-store-version?version=99.0.0")
        val app = AppDriver().start()
        app.tap("Navigate up")
        assertTrue(app.tap("drawer_whats_new"))
        assertTrue(app.texts().any { it.startsWith("[title] What's new in version ") })
        // Closing the What's new dialog with no_thanks returns to the dashboard, so the drawer can
        // be opened again.
        assertTrue(app.tap("no_thanks"))
        app.tap("Navigate up")
        assertTrue(app.tap("drawer_update_app"))
        // The update row sends the user out to the store's market URI, and it is the only intent
        // that left the app.
        assertEquals("market://details?id=com.eldelor.android.consumer.sg", app.left.single().dataString)
    }

    @Test
    fun aSearchAndAViewedListingReachLoopaAndAnalytics() {
        // as the run command's -Dloopa.url does (a core layer test points it at its own stand-in)
        System.setProperty("loopa.url", "http://localhost:8089/")
        val app = AppDriver().start()
        app.tap("search_button")
        app.tap("3-bedroom unit for sale at Marina One Residences")
        // The app sends them from a background thread: the stand-in holds them a moment later.
        val loopa = generateSequence { OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/loopa/events").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }.also { Thread.sleep(100) } }
            .take(100).first { it["counts"].asJsonObject.let { c -> c.has("Action") && c.has("ProductView") } }
        // Exactly one Action event is expected for the single search.
        assertEquals(1, loopa["counts"].asJsonObject["Action"].asInt)
        // single{} fails unless exactly one recorded event went to the ProductView endpoint, and
        // that event's product id must be the viewed listing's.
        assertEquals("23500001", loopa["events"].asJsonArray.map { it.asJsonObject }.single { it["endpoint"].asString == "ProductView" }
            ["event"].asJsonObject["ProductId"].asString)
        // The listing's screen is reported to Firebase Analytics with the listing's id.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "Event openScreen " in it.msg && "listingId=23500001" in it.msg &&
            "screenName=ListingDetailsActivity" in it.msg })
    }

    @Test
    fun theMastheadHidesItsAdSlotsWhenNoAdIsServed() {
        val app = AppDriver().start()
        // The ad stand-in answers each request with "no fill".
        assertNull(app.find("developer_ad_container"))
        assertNull(app.find("companion_ad_title"))
        assertNotNull(app.find("Sale"))
    }

    /**
     * Gives the Robolectric application before any driver exists, so system services can be
     * changed ahead of the app's start.
     */
    private fun app() = org.robolectric.RuntimeEnvironment.getApplication()
}
