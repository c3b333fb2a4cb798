/*
 * Receives a deeplink intent and routes it to listing details, project details or search results,
 * falling back to a web page or the splash screen. onCreate calls handleIntent, which first
 * compares the URI's country with the selected one and may offer to switch country and restart the
 * app. handleDeeplink then sorts the path using prefix arrays from resources and SRP_REGEX. Search
 * deeplinks are not started directly: they go to AppIndexingViewModel, and the observers in
 * registerForparseDeeplinkResult start the target once parsed search criteria arrive.
 */
package com.dormefen.android.apps.ui.index

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dormefen.android.apps.R
import com.dormefen.android.apps.data.Country
import com.dormefen.android.apps.feature.searchlistings.SearchResultsActivity
import com.dormefen.android.apps.models.Campaign
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.ui.BaseDetailsFragment
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.SplashActivity
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.ui.webpage.WebPageActivity
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseAppUtils
import com.dormefen.android.apps.util.LocaleManager
import com.obrolio.android.apps.features.deeplink.AppIndexingViewModel

/**
 * Parses the deeplinks and starts the target Activity
 */
open class AppIndexActivity : GuruActivity() {

    /**
     * Extra keys are prefixed with this class's name so they cannot collide with extras from other
     * activities.
     */
    companion object {
        val EXTRA_PREFIX = AppIndexActivity::class.java.name
        val EXTRA_SHOW_FILTER_ON_BACK = "$EXTRA_PREFIX.EXTRA_SHOW_FILTER_ON_BACK"
        val EXTRA_CALLING_PAGE = "$EXTRA_PREFIX.EXTRA_CALLING_PAGE"
    }

    /**
     * Must be assigned before appIndexingViewModel is first read, because the viewModels delegate
     * resolves the factory lazily on first access.
     */
    lateinit var vmFactory: ViewModelProvider.Factory

    private var pageSource: String? = null

    /**
     * Matched by position in getProjectDetailsIntent: indexes 0 to 2 take the last dash-separated
     * segment of the path, and index 3 takes the first.
     */
    private val flavors = listOf("sg", "my", "id", "th")

    /**
     * Each pattern is matched anywhere in the path. The second also matches paths beginning with
     * either Thai word, and the third matches paths ending in "-dijual" or "-disewa".
     */
    private val SRP_REGEX = listOf("-for-(rent|sale)", "(-for-(rent|sale)\$|^(เช่า|ขาย))", "-(dijual|disewa)\$")

    /**
     * True unless the caller passes EXTRA_SHOW_FILTER_ON_BACK as false. It is forwarded to the
     * listing screen as IS_DEEP_LINK.
     */
    private var showFilterOnBackPress = true

    private val appIndexingViewModel: AppIndexingViewModel by viewModels { vmFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.splash_activity)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent) {
        showFilterOnBackPress = intent.getBooleanExtra(EXTRA_SHOW_FILTER_ON_BACK, true)
        pageSource = intent.getStringExtra(EXTRA_CALLING_PAGE)

        val dataUri = intent.data

        // A URI without a host cannot be matched to a country or page, so it goes straight to the
        // splash screen.
        if (dataUri == null || dataUri.host == null) {
            // no deeplink to handle
            ignore()
        } else {
            // The let block returns Unit, which is non-null, so the elvis branch runs only when
            // the authority itself is null.
            dataUri.authority?.let {
                val countryCode = AppUtils.getCountryCodeFromBaseUrl(it)
                // The comparison ignores case. When the base URL maps to no country code, the
                // deeplink is handled under the current country without a prompt.
                if (countryCode != null && !countryCode.equals(LocaleManager.getSelectedCountry(this), true)) {
                    // show alert prompt to change the country
                    askUserToSwitchCountry(countryCode, dataUri)
                } else {
                    handleDeeplink(dataUri)
                }
            } ?: handleDeeplink(dataUri)
        }
    }

    private fun handleDeeplink(uri: Uri) {
        var deeplinkIntent: Intent? = null
        // If the URI has no path, none of this block runs and the activity stays open on the
        // splash layout.
        uri.path?.let { path ->
            when {
                // Branch order matters. A path matching a listing prefix never reaches the project
                // check, even when its listing id turns out to be invalid and the result is null.
                isListingDetailPath(path) -> {

                    // The URI fragment selects a unit, so "#3" gives 3. A missing or non-numeric
                    // fragment gives -1, which means no unit was selected.
                    val ruIndex = try {
                        uri.fragment?.toLong() ?: -1L
                    } catch (nfe: NumberFormatException) {
                        // if reference unit index cannot be converted to Long, the deeplink is not correct so we ignore it.
                        -1L
                    }

                    // Use the campaign from the deeplink, else a default one.
                    val campaign = Campaign.fromUri(uri) ?: Campaign("external", "deeplink", "engagement_campaign", null)

                    deeplinkIntent = getListingDetailsIntent(path, ruIndex, campaign, pageSource)
                }

                isProjectDetailsPath(path) -> {
                    deeplinkIntent = getProjectDetailsIntent(path)
                }

                isSearchPageDeeplink(path) -> {
                    // starting in searchResultsActivity with extra parameter
                    deeplinkIntent = getSearchIntent(path)
                }
            }

            when {
                // Null means the path matched no category, or the matching builder rejected it.
                // The full URI is then shown in a WebView instead.
                deeplinkIntent == null -> {
                    // open in web page activity with webView
                    WebPageActivity.start(this, uri.toString())
                    finish()
                }
                // The first branch has already handled null, so `!!` cannot throw here. Only
                // getSearchIntent sets EXTRA_DEEPLINK_URL.
                deeplinkIntent!!.hasExtra(SearchResultsActivity.EXTRA_DEEPLINK_URL) -> {
                    // to generate intent for an external search page deeplink
                    val campaign = Campaign.fromUri(uri) ?: Campaign("external", "deeplink", "engagement_campaign", null)
                    // The observers are registered before the parse is requested, and they carry
                    // the campaign into the final search intent.
                    registerForparseDeeplinkResult(campaign)

                    val language = LocaleManager.getSelectedLanguage(this)
                    val country = LocaleManager.getSelectedCountry(this)
                    // The whole URI string is sent for parsing, not just the path that was used
                    // for matching.
                    appIndexingViewModel.parseDeeplink(language, country, uri.toString())
                }

                else -> {
                    startActivity(deeplinkIntent)
                    finish()
                }
            }
        }
    }

    private fun ignore() {
        SplashActivity.start(this)
        finish()
    }

    /**
     * Example: with prefix "/listing/" and path "/listing/condo-abc-12345/photos", the remainder's
     * first slash segment "condo-abc-12345" yields id "12345". A non-numeric id returns null.
     */
    private fun getListingDetailsIntent(path: String, refUnitIndex: Long, campaign: Campaign?, pageSource: String?): Intent? {
        val listingDetailPrefix = resources.getStringArray(R.array.prefix_listing)

        for (prefix in listingDetailPrefix) {
            if (path.startsWith(prefix, true)) {
                val remaining = path.removePrefix(prefix)
                val listingId = remaining.split("/").first().split("-").last()
                // String.toLongOrNull() returns null if parse failed.
                if (listingId.toLongOrNull() == null) { return null }

                val extras = Bundle().apply {
                    putString(ListingDetailsActivity.EXTRA_ID, listingId)
                    // -1 is the sentinel set by handleDeeplink for "no unit", so no unit extra is
                    // added in that case.
                    if (refUnitIndex != -1L) {
                        putLong(ListingDetailsActivity.EXTRA_SELECTED_LISTING_UNIT, refUnitIndex)
                    }
                    putBoolean(ListingDetailsActivity.EXTRA_IGNORE_CACHE, true)
                    putBoolean(ListingDetailsActivity.IS_DEEP_LINK, showFilterOnBackPress)
                    if (pageSource != null) {
                        putString(ListingDetailsActivity.EXTRA_CALLING_PAGE, pageSource)
                    }
                    if (campaign != null) {
                        putParcelable(EXTRA_CAMPAIGN, campaign)
                    }
                    putString(EXTRA_ORIGIN, getHostLabel())
                }
                val listingDetailsIntent = Intent(this, ListingDetailsActivity::class.java)
                // When this activity is the task root, the target and its extras are wrapped by
                // SplashActivity.newForwardIntent. Otherwise the extras go directly on the target
                // intent.
                return if (isTaskRoot) {
                    SplashActivity.newForwardIntent(this, listingDetailsIntent, extras)
                } else {
                    listingDetailsIntent.apply { putExtras(extras) }
                }
            }
        }

        return null
    }

    private fun getProjectDetailsIntent(path: String): Intent? {
        val prefixes = resources.getStringArray(R.array.prefix_project).toList()

        for (prefix in prefixes) {
            if (path.startsWith(prefix, true)) {
                val remaining = path.removePrefix(prefix)
                // Example: a remainder of "abc-42" gives "42" for sg, my and id, but "abc" for th.
                // Any other or null country gives an empty id.
                val projectId = when (LocaleManager.getSelectedCountry(this)?.toLowerCase()) {
                    flavors[0], flavors[1], flavors[2] -> { remaining.split("-").last() } // for sg,my,id
                    flavors[3] -> { remaining.split("-").first() } // for th
                    else -> { "" }
                }
                val extras = bundleOf(
                        BaseDetailsFragment.EXTRA_ID to projectId,
                        EXTRA_ORIGIN to getHostLabel()
                )
                val projectDetailsIntent = Intent(this, CondoDetailsActivity::class.java)
                return if (isTaskRoot) {
                    SplashActivity.newForwardIntent(this, projectDetailsIntent, extras)
                } else {
                    projectDetailsIntent.apply { putExtras(extras) }
                }
            }
        }

        return null
    }

    /**
     * handleDeeplink passes the path here, not the full URL. The EXTRA_DEEPLINK_URL extra is what
     * sends this intent down the view-model route instead of being started directly.
     */
    private fun getSearchIntent(url: String) = bundleOf(SearchResultsActivity.EXTRA_DEEPLINK_URL to url).let {
        Intent(this, SearchResultsActivity::class.java).apply { putExtras(it) }
    }

    private fun isListingDetailPath(path: String): Boolean {
        val prefixes = resources.getStringArray(R.array.prefix_listing).toList()
        // The result is true if any prefix matches the start of the path, ignoring case.
        return prefixes.map { path.startsWith(it, true) }.contains(true)
    }

    private fun isProjectDetailsPath(path: String): Boolean {
        val prefixes = resources.getStringArray(R.array.prefix_project).toList()
        return prefixes.map { path.startsWith(it, true) }.contains(true)
    }

    // for external rent deeplink
    private fun isSearchRentPath(path: String): Boolean {
        val prefixes = resources.getStringArray(R.array.prefix_search_rent).toList()
        return prefixes.map { path.startsWith(it, true) }.contains(true)
    }

    // for external sell deeplink
    private fun isSearchSellPath(path: String): Boolean {
        val prefixes = resources.getStringArray(R.array.prefix_search_sell).toList()
        return prefixes.map { path.startsWith(it, true) }.contains(true)
    }

    /**
     * Each pattern string is compiled into a Regex on every call, and contains accepts a match at
     * any position in the path.
     */
    private fun isSearchPageDeeplink(path: String) = SRP_REGEX.any { path.contains(Regex(it)) }

    private fun registerForparseDeeplinkResult(campaign: Campaign?) {
        // This runs on every emission. If the result, its listingResults or its searchParams is
        // null, nothing happens and the activity stays open.
        appIndexingViewModel.parsedDeeplink.observe(this, Observer {
            val searchCriteria = it?.listingResults?.searchParams?.let { sp ->
                SearchCriteria.fromSearchParams(applicationContext, sp)
            }

            if (searchCriteria != null) {
                val extras = bundleOf(SearchResultsActivity.EXTRA_SEARCH_CRITERIA to searchCriteria)
                if (campaign != null) {
                    extras.putParcelable(EXTRA_CAMPAIGN, campaign)
                }
                var intent: Intent? = Intent(this, SearchResultsActivity::class.java)
                extras.putString(EXTRA_ORIGIN, getHostLabel())
                if (isTaskRoot) {
                    // The var is replaced with the forwarding intent. If that forwarding intent is
                    // null, the check below sends the user to the splash screen.
                    intent?.let { resultIntent -> intent = SplashActivity.newForwardIntent(this, resultIntent, extras) }
                } else {
                    intent!!.putExtras(extras)
                }
                if (intent == null) {
                    // Failed to open the expected activity. Open splash.
                    ignore()
                } else {
                    startActivity(intent)
                    finish()
                }
            }
        })

        // Any emission from this stream sends the user to the splash screen.
        appIndexingViewModel.unauthorisedException.observe(this, Observer {
            // unauthorised: restart from the splash screen
            ignore()
        })

        // Any emission from this stream sends the user to the splash screen.
        appIndexingViewModel.error.observe(this, Observer {
            // on error, fall back to the splash screen
            ignore()
        })
    }

    /**
     * Cancelling shows a toast and returns to the splash screen. Confirming calls changeCountry
     * with the same URI so the deeplink can be retried.
     */
    private fun askUserToSwitchCountry(countryCode: String, uri: Uri) = alertDialogBuilder.let {
        it.setTitle(R.string.change_country_title)
                .setMessage(resources.getString(R.string.change_country_msg, AppUtils.getApplicationNameForCountry(this, countryCode)))
                .setNegativeButton(R.string.cancel) { _, _ -> // negative button
                    Toast.makeText(this, "Ignoring Switching of the country", Toast.LENGTH_SHORT).show()
                    ignore()
                }
                .setPositiveButton(R.string.yes) { _, _ ->
                    changeCountry(countryCode, uri)
                }
                .create()
                .show()
    }

    private fun changeCountry(countryCode: String, uri: Uri) {
        val language = LocaleManager.getSelectedLanguage(this)
        val country = LocaleManager.getSelectedCountry(this)

        // When the current language and country pair is unknown, the first available option stands
        // in as the old country.
        var oldCountry = Country.get(language, country) ?: Country.getOptions()[0]
        val newCountryId = countryCode.toLowerCase()
        // If the code matches no known country, the language and app indexing configuration are
        // left unchanged.
        val newCountry = Country.get(newCountryId)
        newCountry?.let {
            AppUtils.changeLanguage(this, it.languageCode, it.countryCode)
            AppUtils.configAppIndexing(applicationContext, it.countryCode)
        }

        // Both locale strings are built as the country code followed by the language code, for
        // newCountryChangedIntent.
        val oldLocale = oldCountry.countryCode + oldCountry.languageCode
        val newLocale = newCountry?.countryCode + newCountry?.languageCode
        // The restart intent targets this activity again with the original URI, so the same
        // deeplink is processed after the country change.
        var intent = Intent(this, AppIndexActivity::class.java)
        intent.data = uri

        intent = SplashActivity.newCountryChangedIntent(this, oldLocale, newLocale, intent)
        BaseAppUtils.makeMainActivity(intent)
        AppUtils.restartApp(this, intent)
    }

    /**
     * Returns null, so the base class gets no content view from this activity.
     */
    override fun getContentView(): ViewGroup? =
        null

    /**
     * Uses an origin passed in by the caller when present, otherwise the base label. Every
     * forwarded intent stores this value under EXTRA_ORIGIN.
     */
    override fun getHostLabel(): String {
        return intent.getStringExtra(EXTRA_ORIGIN) ?: super.getHostLabel()
    }
}
