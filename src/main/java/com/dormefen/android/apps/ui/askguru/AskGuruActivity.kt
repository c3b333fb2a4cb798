/*
 * Opens the in-app web page for the guru help site. It builds the address from a string resource,
 * passes it through the internal-URL helper, adds campaign tracking query parameters, and shows
 * the result in a web page fragment with its title. The campaign value comes from the current year
 * and month, so it changes every month.
 */
package com.dormefen.android.apps.ui.askguru

import android.net.Uri
import android.os.Bundle
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.buildInternalUrl
import com.dormefen.android.apps.feature.webpage.WebPageFragment
import com.dormefen.android.apps.feature.webpage.WebPageFragmentArgs
import com.dormefen.android.apps.ui.SlidingMenuActivity
import com.dormefen.android.apps.util.BaseDateUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AskGuruActivity : SlidingMenuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the already shown fragment is kept, so the page is opened only on first
        // creation.
        if (savedInstanceState != null) return

        val baseUrl = getString(R.string.url_ask_guru)
        val url = addCampaignParams(baseUrl.buildInternalUrl())
        val title = getString(R.string.title_AskGuru)

        openFragment(
            WebPageFragment::class.java,
            WebPageFragmentArgs(url, title).toBundle(),
        )
    }

    fun addCampaignParams(url: String): String {
        // The "yyyyMM" pattern gives six digits, the four-digit year then the zero-padded month,
        // so the campaign value changes monthly. Digits are always ASCII, whatever the default locale.
        val currentDate = Date(BaseDateUtil.getCurrentUnixTimeInMilliseconds())

        // Each parameter is appended after any query the address already has, and the Uri builder
        // encodes the values.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("utm_source", "android")
            .appendQueryParameter("utm_medium", "referral")
            .appendQueryParameter(
                "utm_campaign",
                getString(
                    R.string.ask_guru_campaign,
                    getCurrentMonthYear("yyyyMM", Locale.US, currentDate),
                ),
            ).build()
            .toString()
    }

    /**
     * A new formatter is built on every call, and the caller's fixed locale keeps the output the
     * same whatever the device settings.
     */
    private fun getCurrentMonthYear(customFormat: String, locale: Locale, date: Date): String {
        return SimpleDateFormat(customFormat, locale).format(date)
    }
}
