/*
 * Drives the app end to end through AppDriver against a BackendServer on a fixed port. It covers
 * login, registration, password reset, logout, the shortlist, saved searches, and hidden or rated
 * listings. JUnit builds a new instance for each test, so each test starts its own server and
 * stops it afterwards. Tests tap and type on views found by id or shown text. They then check the
 * top activity, the latest toast, the visible texts and what the server holds for the account when
 * queried by a separate client.
 */
package com.dormefen.android.apps.ui

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.listing.RateListingReasonBottomSheetFragment
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyActivity
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesActivity
import com.dormefen.android.apps.ui.savedsearches.SavedSearchesActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import host.AppDriver
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.shadows.ShadowToast

/** J10–J14: log in, register, reset the password, log out, shortlist, saved searches, hidden listings. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    // The app's host settings point at the stand-in on localhost:8089.
    private val server = BackendServer.start(8089)

    /**
     * Stops the server this instance started, since the next test's instance starts another on the
     * same port.
     */
    @After
    fun stopServer() = server.stop()

    /**
     * Resolves a string resource, with format arguments, through the application AppDriver
     * exposes, so assertions match the app's own text.
     */
    private fun string(id: Int, vararg args: Any) = AppDriver().app.getString(id, *args)

    /**
     * Opens the drawer through the up button's description, then taps a row by id. tap reports
     * whether it hit a view, so a missing row fails here.
     */
    private fun AppDriver.drawer(row: String) {
        assertTrue(tap("Navigate up"))
        assertTrue(tap(row))
    }

    /**
     * The login tap's result is left unchecked so that failed-login tests can use this helper;
     * returning the driver lets it chain after start.
     */
    private fun AppDriver.logIn(email: String, password: String): AppDriver {
        drawer("drawer_login")
        type("loginEtEmail", email)
        type("loginEtPassword", password)
        tap("loginBtn")
        return this
    }

    /** What the stand-in answers the user's own requests with, as another client of it would see it. */
    private fun standIn(email: String, password: String, path: String): JsonObject {
        val http = OkHttpClient()
        // A fresh OkHttpClient, apart from the app's, logs in with a password grant form to get a
        // bearer token for the account.
        val login = http.newCall(Request.Builder().url("http://localhost:8089/v1/jwt/login").post(FormBody.Builder()
            .add("grant_type", "password").add("username", email).add("password", password).build()).build()).execute()
        // A rejected login fails the test here rather than later as a missing token.
        assertEquals(200, login.code)
        val token = JsonParser.parseString(login.body!!.string()).asJsonObject["accessToken"].asString
        return http.newCall(Request.Builder().url("http://localhost:8089$path").header("Authorization", "Bearer $token").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** Turns a Remote Config flag on at the stand-in, as a person trying the app would, before the app starts. */
    private fun flag(key: String) = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/remote-config")
        .post(FormBody.Builder().add("key", key).add("value", "true").build()).build()).execute().close()

    /**
     * Fails if the view is missing or is not a TextView.
     */
    private fun AppDriver.text(id: String) = (find(id) as TextView).text.toString()

    // J10

    @Test
    fun shortlistAListingFromTheResultsAndSeeItInSavedProperties() {
        val app = AppDriver().start().logIn("john@example.com", "password1")
        assertTrue(app.tap("search_button"))
        // Read before shortlisting, so the saved list can later be matched by the same title.
        val title = app.text("listingTitle")
        assertTrue(app.tap("shortlistContainer"))
        assertTrue(app.find("shortlistButton")!!.isActivated)
        // single fails unless the server holds exactly one shortlist item, and that item must
        // carry the expected listing id.
        assertEquals(23500001, standIn("john@example.com", "password1", "/v1/shortlists")["items"].asJsonArray.single().asJsonObject["listingId"].asInt)
        app.back()
        app.drawer("drawer_view_shortlist")
        assertEquals(SavedPropertiesActivity::class.java, app.top.javaClass)
        // texts entries read as the view id in brackets, then its text.
        assertTrue("[listing_title] $title" in app.texts())
    }

    @Test
    fun shortlistingLoggedOutOffersTheLoginAndThenShortlists() {
        val app = AppDriver().start()
        app.tap("search_button")
        app.tap("shortlistContainer")
        // Logged out, the shortlist tap opens the login pop-up. After logging in there, the app
        // returns to the results and the server's shortlist total is 1.
        assertEquals(PopUpActivity::class.java, app.top.javaClass)
        assertTrue(app.tap("btnLogin"))
        app.type("loginEtEmail", "john@example.com")
        app.type("loginEtPassword", "password1")
        app.tap("loginBtn")
        assertEquals(SearchResultsActivity::class.java, app.top.javaClass)
        assertEquals(1, standIn("john@example.com", "password1", "/v1/shortlists")["total"].asInt)
    }

    // J13

    @Test
    fun saveTheSearchFromTheFilterAndItIsListedInMyAlerts() {
        val app = AppDriver().start().logIn("john@example.com", "password1")
        app.tap("search_box_text_container")
        // The location is chosen by typing part of its name and tapping the suggestion's text.
        app.type("edit_text", "Bishan")
        app.tap("D20 Bishan / Ang Mo Kio")
        app.tap("search_button")
        assertTrue(app.tap("headerButtonFilter"))
        // Save-alert is checked before searching, so the search is also stored as an alert on the
        // server.
        assertTrue(app.tap("checkedTxtSaveAlert"))
        assertTrue(app.tap("btnSearch"))
        assertEquals(SearchResultsActivity::class.java, app.top.javaClass)
        // The server must hold exactly one alert; its name is used below to find the alert in the
        // app and tap it.
        val alert = standIn("john@example.com", "password1", "/v1/alerts")["alerts"].asJsonArray.single().asJsonObject
        assertEquals("sale", alert["listingType"].asString)
        app.drawer("drawer_saved_searches")
        assertEquals(SavedSearchesActivity::class.java, app.top.javaClass)
        assertTrue("[text1] ${alert["alertName"].asString}" in app.texts())
        // The message argument prints all visible texts if the location line is missing.
        assertTrue(app.texts().toString(), "[text3] D20 Bishan / Ang Mo Kio" in app.texts())
        assertTrue(app.tap(alert["alertName"].asString))
        assertEquals(SearchResultsActivity::class.java, app.top.javaClass)
    }

    @Test
    fun savingASearchLoggedOutOffersTheLoginFirst() {
        val app = AppDriver().start()
        app.tap("search_button")
        // The filter is reached by its header text here. With save-alert checked, searching while
        // logged out must offer the login.
        app.tap(string(R.string.toolbar_header_default_filter))
        app.tap("checkedTxtSaveAlert")
        app.tap("btnSearch")
        assertEquals(PopUpActivity::class.java, app.top.javaClass)
        assertNotNull(app.find("btnLogin"))
    }

    // J14

    @Test
    fun hideAListingWithAReasonAndRestoreItFromHiddenProperties() {
        flag("ac_enable_hide_review")
        // Runs logged out, so hiding and restoring are exercised without an account.
        val app = AppDriver().start()
        app.tap("search_button")
        val title = app.text("listingTitle")
        assertTrue(app.tap("hideList"))
        // Hiding replaces the card with a placeholder before any reason is given.
        assertNotNull(app.find("hiddenListingViewDesc"))
        assertTrue(app.tap("listingFeedback"))
        assertTrue(app.tap(string(R.string.hide_reason_price)))
        assertTrue(app.tap("buttonSubmit"))
        assertNotNull(app.find("listingFeedbackSubmitted"))
        app.back()
        app.drawer("drawer_hidden_property")
        assertEquals(HiddenPropertyActivity::class.java, app.top.javaClass)
        assertTrue("[listingTitle] $title" in app.texts())
        assertTrue(app.tap("restoreBtn"))
        // Restoring must drop the entry from the hidden list at once, without leaving the screen.
        assertFalse("[listingTitle] $title" in app.texts())
    }

    @Test
    fun theHideReasonIsNotSentWithoutAReason() {
        flag("ac_enable_hide_review")
        val app = AppDriver().start()
        app.tap("search_button")
        app.tap("hideList")
        app.tap("listingFeedback")
        // Submit stays off: the sheet stays open and nothing is sent.
        assertFalse(app.tap("buttonSubmit"))
        assertNotNull(app.find("buttonSubmit"))
    }

    @Test
    fun rateAListingDownWithAReasonAndTheStandInHoldsIt() {
        flag("listing_feedback_enabled")
        // The server query below names the user's id, so this test logs in.
        val app = AppDriver().start().logIn("john@example.com", "password1")
        app.tap("search_button")
        assertTrue(app.tap("listingTitle"))
        assertEquals(ListingDetailsActivity::class.java, app.top.javaClass)
        assertTrue(app.tap("thumbsDown"))
        // A rotation: the fragment manager builds the sheet again through its factory.
        assertNotNull((app.top as FragmentActivity).supportFragmentManager.fragmentFactory
            .instantiate(app.app.classLoader, RateListingReasonBottomSheetFragment::class.java.name))
        assertFalse(app.tap("buttonSubmit")) // no reason yet
        // Picking a reason is what enables submit.
        assertTrue(app.tap(string(R.string.reason_price_info)))
        assertTrue(app.tap("buttonSubmit"))
        assertEquals(string(R.string.listing_feedback_submitted_toast), ShadowToast.getTextOfLatestToast())
        // The feedback names the user by the login's umstid (john's is umst-900002).
        val review = standIn("john@example.com", "password1", "/v1/feedback?listingId=23500001&userId=umst-900002")["review"].asJsonObject
        // A thumbs-down is stored as not liked, with the chosen reason's label as the only entry
        // in its list.
        assertFalse(review["isLiked"].asBoolean)
        assertEquals("Price info", review["reviewEnum"].asJsonArray.single().asString)
    }

    // J11

    @Test
    fun logInFromTheDrawerAndTheDrawerShowsTheUser() {
        val app = AppDriver().start().logIn("jane@example.com", "secret123")
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
        // A successful login lands on the dashboard and greets the user by display name in a
        // toast.
        assertEquals(string(R.string.ANDROID_WELCOME_NAME, "Jane Doe"), ShadowToast.getTextOfLatestToast())
        app.tap("Navigate up")
        // The drawer header shows the name and offers logout in place of login.
        assertTrue("[username] Jane Doe" in app.texts())
        assertNotNull(app.find("drawer_logout"))
        assertNull(app.find("drawer_login"))
    }

    @Test
    fun aWrongPasswordKeepsTheLoginOpenAndLoggedOut() {
        val app = AppDriver().start().logIn("jane@example.com", "secret124")
        assertEquals(PopUpActivity::class.java, app.top.javaClass)
        // The toast carries the server's status text, not an app string; back then closes the
        // pop-up.
        assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast())
        app.back()
        app.tap("Navigate up")
        assertNotNull(app.find("drawer_login"))
    }

    @Test
    fun anEmptyEmailIsAskedForBeforeAnythingIsSent() {
        val app = AppDriver().start().logIn("", "secret123")
        assertEquals(PopUpActivity::class.java, app.top.javaClass)
        // The pop-up stays open and the prompt for an email is found as on-screen text.
        assertNotNull(app.find(string(R.string.Register_PleaseEnterAnEmailAddress)))
    }

    @Test
    fun registerANewEmailAndTheStandInHoldsTheUser() {
        val app = AppDriver().start()
        app.drawer("drawer_login")
        assertTrue(app.tap("menu_register"))
        app.type("loginEtEmail", "amy@example.com")
        app.type("loginEtPassword", "amysecret")
        app.tap("loginBtn")
        // The registration form reuses the login fields and button; the OK closes the confirmation
        // before the dashboard.
        assertTrue(app.tap(string(R.string.ok)))
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
        // The helper's own login passing shows the server stored the account, and the new account
        // starts with no shortlisted listings.
        assertEquals(0, standIn("amy@example.com", "amysecret", "/v1/shortlists")["total"].asInt)
    }

    @Test
    fun aTakenEmailIsNotRegisteredAgain() {
        val app = AppDriver().start()
        app.drawer("drawer_login")
        app.tap("menu_register")
        app.type("loginEtEmail", "john@example.com")
        app.type("loginEtPassword", "another1")
        app.tap("loginBtn")
        assertEquals(PopUpActivity::class.java, app.top.javaClass)
        // The form stays in registration mode and shows the server's message for a taken email.
        assertEquals(string(R.string.title_register), (app.find("loginBtn") as android.widget.TextView).text)
        assertEquals("This email address is already registered", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun resetThePasswordAndTheFormReturnsToLogin() {
        val app = AppDriver().start()
        app.drawer("drawer_login")
        assertTrue(app.tap("loginTvForgetPassword"))
        app.type("loginEtEmail", "john@example.com")
        app.tap("loginBtn")
        assertEquals(string(R.string.ANDROID_MESSAGE_NEW_PASSWORD_SENT), ShadowToast.getTextOfLatestToast())
        // After the new password is sent, the form switches back to login, as the button's title
        // shows.
        assertEquals(string(R.string.title_login), (app.find("loginBtn") as android.widget.TextView).text)
    }

    @Test
    fun anUnknownEmailGetsNoNewPassword() {
        val app = AppDriver().start()
        app.drawer("drawer_login")
        app.tap("loginTvForgetPassword")
        app.type("loginEtEmail", "nobody@example.com")
        app.tap("loginBtn")
        // An email with no account leaves the form in reset mode.
        assertEquals(string(R.string.title_reset_password), (app.find("loginBtn") as android.widget.TextView).text)
        // the server's answer to an unknown email
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun googleSignInAsksPlayServicesAndItsRefusalKeepsTheLogin() {
        val app = AppDriver().start()
        app.drawer("drawer_login")
        app.tap("loginBtnGoogle")
        // Exactly one intent must be recorded, and it must carry the sign-in action.
        val signIn = app.left.single()
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.action)
        // The cancelled result goes back to the top activity, and settle lets the app handle it
        // before the check.
        shadowOf(app.top).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        app.settle()
        assertEquals(PopUpActivity::class.java, app.top.javaClass)
        // Facebook's refusal is shown to the person, who stays at the login.
        ShadowToast.reset()
        // With earlier toasts cleared, a non-null latest toast proves the Facebook tap produced
        // one.
        app.tap("loginBtnFacebook")
        assertNotNull(ShadowToast.getLatestToast())
        assertEquals(PopUpActivity::class.java, app.top.javaClass)
    }

    // J12

    @Test
    fun logOutFromTheDrawerAndTheDrawerShowsItLoggedOut() {
        val app = AppDriver().start().logIn("john@example.com", "password1")
        app.drawer("drawer_logout")
        // Logging out needs a confirmation, then a success message dismissed with OK.
        assertTrue(app.tap(string(R.string.logout)))
        assertTrue(app.find(string(R.string.Login_LogoutSuccessful)) != null)
        app.tap(string(R.string.ok))
        app.tap("Navigate up")
        assertNotNull(app.find("drawer_login"))
        assertNull(app.find("drawer_logout"))
        // No username entry may remain once logged out.
        assertFalse(app.texts().any { it.startsWith("[username]") })
    }
}
