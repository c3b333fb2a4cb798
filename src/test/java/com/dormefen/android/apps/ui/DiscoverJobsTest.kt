/*
 * Checks, end to end under Robolectric against a local backend server on port 8089, the discovery
 * screens reached from the dashboard's drawer: new projects with their filter and map, featured
 * project details, overseas properties, property news, the condo directory, and the notification
 * bell's content cards. Most tests enter through fromDrawer, which starts the app, opens the
 * drawer and taps one row, asserting each step so that a missing row fails early. The results are
 * read from the top activity's class and from the driver's texts, whose entries take the form
 * "[viewId] text". Remote-config flags are posted to the server before the app starts, and each
 * test instance starts and stops its own server.
 */
package com.dormefen.android.apps.ui

import backend.BackendServer
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity
import com.dormefen.android.apps.ui.contentcard.ContentCardActivity
import com.dormefen.android.apps.ui.contentcard.PGEmptyContentCardsAdapter
import com.dormefen.android.apps.ui.news.ArticleListActivity
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity
import com.dormefen.android.apps.ui.newprojects.NewProjectsListActivity
import com.dormefen.android.apps.ui.overseas.OverseasDetailsActivity
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity
import com.dormefen.android.apps.ui.photos.ShowcaseImagePagerActivity
import com.dormefen.android.apps.ui.reviews.PropertyReviewActivity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import host.AppDriver
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** J25–J28, J30: new projects, overseas properties, the condo directory and property news from the dashboard's drawer; its content cards. */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    // The app's host settings point at the stand-in on localhost:8089.
    private val server = BackendServer.start(8089)

    /**
     * JUnit 4 makes a new instance per test, so each test starts a server on port 8089; stopping
     * it here frees the port for the next one.
     */
    @After
    fun stopServer() = server.stop()

    /**
     * Returns a driver already on the screen behind the drawer row, whose id or label is given in
     * row.
     */
    private fun fromDrawer(row: String): AppDriver {
        val app = AppDriver().start()
        assertTrue(app.tap("Navigate up"))
        assertTrue(app.tap(row))
        return app
    }

    @Test
    fun newProjectsListsTheStandInsProjectsWithTheirCount() {
        val app = fromDrawer("drawer_new_projects")
        assertEquals(NewProjectsListActivity::class.java, app.top.javaClass)
        assertTrue(app.texts().contains("[header_title] 6 new projects"))
        assertTrue(app.texts().contains("[line1] Jurong Lake Quarters"))
    }

    /**
     * apply runs the filter steps on the driver that fromDrawer returns and hands the same driver
     * back, now showing the filtered list.
     */
    private fun filterNewProjects(district: String) = fromDrawer("drawer_new_projects").apply {
        assertTrue(tap("menu_filter"))
        assertTrue(tap("filter_options"))
        assertTrue(tap("Central Region"))
        assertTrue(tap("spinner"))
        assertTrue(tap(district))
        assertTrue(tap("search_button"))
    }

    @Test
    fun newProjectsFilteredByDistrictListFewerProjects() {
        val app = filterNewProjects("Tanglin / Holland / Bukit Timah")
        assertEquals(NewProjectsListActivity::class.java, app.top.javaClass)
        // Filtering to one district must leave exactly one project, and the header's singular
        // wording, with no other header or project rows.
        assertEquals(listOf("[header_title] 1 new project", "[line1] Holland Landed Enclave"),
            app.texts().filter { it.startsWith("[header_title]") || it.startsWith("[line1]") })
    }

    @Test
    fun aDistrictWithoutNewProjectsListsNone() {
        val app = filterNewProjects("Queenstown / Tiong Bahru")
        assertEquals(NewProjectsListActivity::class.java, app.top.javaClass)
        // The header says "Loading" until the answer comes; an empty one hides it, with no project listed.
        val header = app.top.findViewById<View>(com.dormefen.android.apps.R.id.header_title).parent as View
        // Settles the app up to ten times, stopping once the header is INVISIBLE; the assert below
        // fails if it is still showing after that.
        repeat(10) { if (header.visibility != View.INVISIBLE) app.settle() }
        assertEquals(View.INVISIBLE, header.visibility)
        // No [line1] rows means no project was listed for the district.
        assertTrue(app.texts().none { it.startsWith("[line1]") })
    }

    @Test
    fun theMapOfNewProjectsShowsTheirPinsAndAPinsProjectOpens() {
        val app = fromDrawer("drawer_new_projects")
        // The map shows only the projects inside its view, so the header's count of four is
        // smaller than the list's six.
        assertTrue(app.tap("menu_map"))
        // The projects in the map's view: four, with the map filling the screen below the toolbar.
        assertTrue("[header_title] 4 new projects" in app.texts())
        // A pin is described by its marker's snippet, the project's id.
        assertTrue(app.tap("5001"))
        assertTrue("[line1] Orchard Sophia Residences" in app.texts())
        // Tapping the project's row under the map opens its details.
        assertTrue(app.tap("line1"))
        assertEquals(NewProjectDetailsActivity::class.java, app.top.javaClass)
        assertTrue("[development_name] Orchard Sophia Residences" in app.texts())
    }

    @Test
    fun aFeaturedProjectOpensItsDetailsGalleryAndReview() {
        val app = AppDriver().start()
        assertTrue(app.tap("Orchard Sophia Residences"))
        assertEquals(NewProjectDetailsActivity::class.java, app.top.javaClass)
        // containsAll checks the name, price, facilities and review title together, so one missing
        // text fails the whole assert.
        assertTrue(app.texts().containsAll(listOf("[development_name] Orchard Sophia Residences", "[price] SGD 1,650,000",
            "[facilities_text] Swimming pool, Gym, Function room, Playground", "[review_title] Orchard Sophia Residences review")))
        // Tapping the main image opens the image pager at the first of four photos.
        assertTrue(app.tap("original_image"))
        assertEquals(ShowcaseImagePagerActivity::class.java, app.top.javaClass)
        assertTrue("[photo_caption] 1 / 4" in app.texts())
        // Back from the pager returns to the project's details, where the review button lives.
        app.back()
        assertTrue(app.tap("read_review_button"))
        assertEquals(PropertyReviewActivity::class.java, app.top.javaClass)
        assertTrue(app.texts().containsAll(listOf("[review_title] Orchard Sophia Residences review", "[review_author_date] Mei Ong • 02 Oct 2026")))
    }

    @Test
    fun overseasPropertiesFilteredByCountryOpenAProjectsDetails() {
        val app = fromDrawer("drawer_overseas_properties")
        assertEquals(OverseasPropertyListActivity::class.java, app.top.javaClass)
        assertTrue(app.texts().contains("[line1] Canary Wharf Heights"))
        assertTrue(app.tap("menu_filter"))
        assertTrue(app.tap("filter_options"))
        assertTrue(app.tap("Australia"))
        assertTrue(app.tap("search_button"))
        // After filtering to Australia, exactly one overseas project is listed, so the filter
        // replaced the first list rather than adding to it.
        assertEquals(listOf("[line1] Southbank Residences"), app.texts().filter { it.startsWith("[line1]") })
        assertTrue(app.tap("Southbank Residences"))
        assertEquals(OverseasDetailsActivity::class.java, app.top.javaClass)
        assertTrue(app.texts().containsAll(listOf("[development_name] Southbank Residences", "[price] AUD 650,000")))
    }

    @Test
    fun propertyNewsOpensACategoryAndThenItsArticle() {
        val app = fromDrawer("drawer_property_news")
        // Latest news: a tap of "Property News" matches the screen's title "Property news" first.
        assertTrue(app.tap("Latest news"))
        assertEquals(ArticleListActivity::class.java, app.top.javaClass)
        assertTrue(app.texts().contains("[line1] Cooling measures: what changed this year"))
        assertTrue(app.tap("Cooling measures: what changed this year"))
        assertEquals(ArticlesPagerActivity::class.java, app.top.javaClass)
        // The article pager's category text must begin with the category's name.
        assertTrue(app.texts().any { it.startsWith("[tvNewsCategory] Property News") })
    }

    // The suggestions' drop-down is a pop-up window anchored to the field; it shows under the native graphics.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theCondoDirectorySuggestsCondosAndOpensOnesDetails() {
        val app = fromDrawer("drawer_condo_directory")
        assertEquals(AutoSuggestActivity::class.java, app.top.javaClass)
        // Typing part of a name is enough for the suggestions to list the matching condo.
        assertTrue(app.type("condo_directory_autocomplete", "Marina"))
        assertTrue("[condo_auto_suggest] Marina One Residences" in app.texts())
        assertTrue(app.tap("Marina One Residences"))
        assertEquals(CondoDetailsActivity::class.java, app.top.javaClass)
        assertTrue("[development_name] Marina One Residences" in app.texts())
    }

    // J30

    @Test
    fun theBellOpensTheNotificationsWithTheirEmptyState() {
        // Sends the flag as a form-encoded POST body, rather than as a query string, and turns
        // content cards on before the app starts, since the bell only shows while they are on.
        OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/remote-config")
            .post(FormBody.Builder().add("key", "content_cards_enabled").add("value", "true").build()).build()).execute().close()
        val app = AppDriver().start()
        assertTrue(app.tap("notification_icon"))
        assertEquals(ContentCardActivity::class.java, app.top.javaClass)
        // Collects every RecyclerView in the view tree, depth first, including lists nested inside
        // other lists.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        // single() demands exactly one list in the window, and its adapter must be the empty-state
        // adapter, so no content cards were shown.
        assertTrue(lists(app.top.window.decorView).single().adapter is PGEmptyContentCardsAdapter)
    }

    @Test
    fun theBellIsHiddenWhileContentCardsAreOff() {
        // With the content cards flag left unset, the started dashboard shows no bell at all.
        assertNull(AppDriver().start().find("notification_icon"))
    }
}
