package com.dormefen.android.apps.ui

import android.content.Intent
import backend.BackendServer
import com.dormefen.android.apps.feature.mortgage.MortgageActivity
import com.dormefen.android.apps.feature.propertytransactions.TransactionActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import host.AppDriver
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J9, J15–J17: a listing's details from its link, contacting its agent, the mortgage calculator, past transactions. */
@RunWith(RobolectricTestRunner::class)
class ListingDetailsJobsTest {
    private val server = BackendServer.start(8089)

    @After
    fun stopServer() = server.stop()

    private fun listing(id: Long) = AppDriver().start("https://www.obrolio.com.sg/listing/some-condo-$id")

    private fun calculator() = AppDriver().start().apply { tap("Navigate up"); tap("drawer_calculator") }

    private fun enquiries() = OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/legacy/enquiries").build())
        .execute().use { it.body!!.string() }

    @Test
    fun aListingsLinkShowsItsDetailsAndItsAgent() {
        val app = listing(23500001)
        assertEquals(ListingDetailsActivity::class.java, app.top.javaClass)
        val texts = app.texts()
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
        val (call, sms, whatsApp) = app.left
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertTrue(call.data.toString(), call.data.toString().endsWith("91234567"))
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertTrue(sms.data.toString().endsWith("91234567"))
        assertEquals("api.whatsapp.com", whatsApp.data!!.host)
        assertTrue(whatsApp.data!!.getQueryParameter("phone")!!.contains("91234567"))
    }

    @Test
    fun theEnquiryFormSendsTheEnquiryToTheAgent() {
        val app = listing(23500001)
        app.tap("agentPic")
        app.tap("contact_fragment_email")
        app.type("edit_text_name", "Bob Lim")
        app.type("edit_text_email", "bob@example.com")
        app.type("edit_text_mobile", "91110000")
        app.tap("contact_agent_send")
        val sent = enquiries()
        assertTrue(sent, sent.contains("Bob Lim") && sent.contains("7001") && sent.contains("ID: 23500001"))
        // the first enquiry of a person not logged in ends in the offer to log in
        assertTrue(app.find("btnLogin") != null)
    }

    @Test
    fun theCalculatorGivesTheMonthlyRepaymentOfALoan() {
        val app = calculator()
        assertEquals(MortgageActivity::class.java, app.top.javaClass)
        app.type("mortgage_edittext_amount", "100000")
        app.type("mortgage_edittext_interest", "5")
        app.type("mortgage_edittext_tenure", "30")
        app.tap("mortgage_button_calculate")
        assertTrue(app.texts().toString(), app.texts().any { "537" in it })
    }

    @Test
    fun aLoanWithNoTenureGivesNoRepayment() {
        val app = calculator()
        app.type("mortgage_edittext_tenure", "0")
        app.tap("mortgage_button_calculate")
        assertTrue("[mortgage_textview_calculation] -" in app.texts())
    }

    @Test
    fun aListingsPastTransactionsAreGroupedByBedrooms() {
        val app = listing(23500001)
        app.tap("transactions")
        assertEquals(TransactionActivity::class.java, app.top.javaClass)
        val texts = app.texts()
        assertTrue(texts.toString(), texts.any { it.matches(Regex("[0-9]+ Beds")) })
    }
}
