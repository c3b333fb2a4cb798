/*
 * Gates app start-up: it makes sure a language is chosen, runs migration and version checks, then
 * loads configuration and checks for forced updates and site maintenance before opening the
 * dashboard or a forwarded intent. onCreate either hands off to the language selection fragment or
 * sets hasOnCreateFinished and calls continueInitialization, which runs the checks in order inside
 * a main-thread coroutine. Navigation waits on two flags set from separate sources:
 * isAllCheckFinished comes from a maintenance response and isConfigurationLoaded comes from the
 * configuration broadcast. goToNextActivity proceeds only once both are set, whichever arrives
 * last, and onDestroy cancels the tagged requests and unregisters the receiver.
 */
package com.dormefen.android.apps.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.http.SiteMaintenanceRequest
import com.dormefen.android.apps.service.ConfigDataService
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity
import com.dormefen.android.apps.ui.settings.LanguageSelectionFragment
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseAppUtils
import com.dormefen.android.apps.util.FeedbackManager
import com.dormefen.android.apps.util.LanguagesManager
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.MigrationHelper
import com.dormefen.android.apps.widget.Button
import com.google.android.material.snackbar.Snackbar
import com.obrolio.android.analytics.AdDelegate
import com.obrolio.android.analytics.Gurulytics
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

open class SplashActivity : GuruActivity() {

    /**
     * Stays false when onCreate returns early for language selection, so continueInitialization,
     * including its retry from notifyNoConnection, then does nothing.
     */
    private var hasOnCreateFinished = false
    /**
     * Null when no forward intent was passed or it does not resolve to an activity of this
     * package; null sends the user to the dashboard.
     */
    private var forwardIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hasDefaultLanguage = checkDefaultLanguage()
        setContentView(R.layout.splash_activity)

        forwardIntent = intent.getParcelableExtra<Intent>(EXTRA_FORWARD_INTENT)
                ?.takeIf { isOwnActivity(it) }
        // Returning here leaves hasOnCreateFinished false, so no configuration load or checks
        // start; the language fragment receives the forward intent instead.
        if (!hasDefaultLanguage) {
            showLanguageSelection(forwardIntent)
            return
        }
        if (isCountryChanged()) {
            sendCountrySwitchAnalytics()
        }

        MigrationHelper().migrate(contextWrapper)

        //Check latest app version
        AppUtils.checkLatestVersion(contextWrapper, this)

        // Set just before continueInitialization because that method does nothing while this is
        // false.
        hasOnCreateFinished = true
        continueInitialization()
    }

    /**
     * Computed once, on first use, from the class name and the current time in milliseconds; every
     * maintenance request of this instance is added under it.
     */
    private val requestTag by lazy { SplashActivity::class.java.name + System.currentTimeMillis() }
    /**
     * Set only by the configuration broadcast receiver.
     */
    private var isConfigurationLoaded = false
    /**
     * Set when isMaintenance gets any answer but true, or when a maintenance retry gets false;
     * goToNextActivity needs it together with isConfigurationLoaded.
     */
    private var isAllCheckFinished = false
    private var receiver: BroadcastReceiver? = null

    override fun onDestroy() {
        receiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        // Uses the same tag that isMaintenance and notifyMaintenance pass when adding their
        // requests.
        cancelAllRequestWithTag(requestTag)
        super.onDestroy()
    }

    override fun getContentView(): ViewGroup {
        return findViewById<View>(android.R.id.content) as ViewGroup
    }

    private fun isOwnActivity(target: Intent): Boolean {
        // An intent that resolves to no activity is rejected, as is one resolving to an activity
        // of another package; either way the dashboard opens instead.
        val component = target.resolveActivity(packageManager) ?: return false
        return component.packageName == packageName
    }

    private fun isPermittedToLaunchSplash(): Boolean = isTaskRoot
            || intent.getBooleanExtra(EXTRA_COUNTRY_CHANGED, false)
            || intent.hasExtra(EXTRA_FORWARD_INTENT)

    private fun showLanguageSelection(forwardIntent: Intent?) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        val bundle = Bundle()
        // The forward extra bundle is passed along only when a forward intent survived the package
        // check.
        forwardIntent?.let {
            bundle.putParcelable(EXTRA_FORWARD_INTENT, forwardIntent)
            if (intent.hasExtra(EXTRA_FORWARD_EXTRA)) {
                bundle.putParcelable(EXTRA_FORWARD_EXTRA,
                        intent.getBundleExtra(EXTRA_FORWARD_EXTRA))
            }
        }
        openFragment(R.id.splash_frame,
                LanguageSelectionFragment::class.java, bundle)
    }

    /**
     * Offers an indefinite retry that repeats the version check and calls continueInitialization
     * again, which re-registers the configuration receiver through loadConfiguration.
     */
    override fun notifyNoConnection() {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        Snackbar.make(findViewById(android.R.id.content), R.string.no_internet_connection, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry) { _ ->
                    findViewById<ProgressBar>(R.id.progress).visibility = View.VISIBLE
                    AppUtils.checkLatestVersion(contextWrapper, this)
                    continueInitialization()
                }.show()
    }

    private fun continueInitialization() {
        if (hasOnCreateFinished) {
            // Inside one coroutine the remote-config fetch is awaited before needForceUpdate reads
            // the minimum version, and isMaintenance suspends until its request answers.
            CoroutineScope(Dispatchers.Main).launch {
                FeedbackManager.updateFeaturedVersion(contextWrapper)
                // Does not wait for the configuration; it only registers the receiver and starts
                // the service, and the later broadcast sets isConfigurationLoaded.
                loadConfiguration()
                if (isCountryChanged()) {
                    // After a country switch the fetched values are activated before the
                    // force-update check reads minimum_app_version.
                    fetchAndActivateRemoteConfiguration()
                }
                when {
                    // Neither of these outcomes sets isAllCheckFinished, so a later configuration
                    // broadcast cannot navigate past the update or maintenance screen.
                    needForceUpdate() -> notifyAppOutdated()
                    isMaintenance() -> notifyMaintenance()
                    else -> goToNextActivity(forwardIntent)
                }
            }
        }
    }

    /**
     * Open so subclasses can supply another minimum; the installed version is the fallback when
     * remote config has no value for the key.
     */
    open fun getMinimumVersionFromRemoteConfig(): String {
        return Gurulytics.getInstance(this).remoteConfigUtil
                .getStringValue("minimum_app_version", contextWrapper.version)
    }

    /**
     * Check if can continue with the current app version or not
     */
    private fun needForceUpdate(): Boolean {
        //check for version update from remote config
        val minVersion: String = getMinimumVersionFromRemoteConfig()
        // An empty value skips the check; otherwise a false result from compareAppVersion for the
        // installed version against the minimum demands an update.
        if (!minVersion.isNullOrEmpty()
                && !BaseAppUtils.compareAppVersion(contextWrapper.version, minVersion)) {
            return true
        } else {
            return false
        }
    }

    private suspend fun isMaintenance(): Boolean {
        // Suspends continueInitialization until the request's callback resumes the continuation
        // with true or false.
        return suspendCoroutine { continuation ->
            val request = SiteMaintenanceRequest.createInstance(this) { maintenance ->
                when {
                    // Only an explicit true means maintenance; false and null both count as
                    // passing and set isAllCheckFinished before resuming.
                    maintenance == true -> continuation.resume(true)

                    else -> {
                        isAllCheckFinished = true
                        continuation.resume(false)
                    }
                }
            }

            addNewRequestWithTag(request, requestTag)
        }
    }

    /**
     * Reveals the force-update layout; the splash stays open and nothing navigates because
     * isAllCheckFinished remains false.
     */
    private fun notifyAppOutdated() {
        (findViewById<View>(R.id.force_update_viewstub) as ViewStub).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnUpdate).setOnClickListener {
            BaseAppUtils.goToPlayStore(contextWrapper)
        }
    }

    private fun notifyMaintenance() {
        (findViewById<View>(R.id.maintenance_viewstub) as ViewStub).visibility = View.VISIBLE
        // Each retry hides the button, shows the progress and sends a fresh request under
        // requestTag; unlike isMaintenance, only false proceeds here, while true or null restores
        // the retry button.
        findViewById<AppCompatButton>(R.id.btn_site_maintenance_retry).setOnClickListener { v ->
            v.visibility = View.GONE
            findViewById<ProgressBar>(R.id.progress_bar_site_maintenance).visibility = View.VISIBLE
            val request: SiteMaintenanceRequest = SiteMaintenanceRequest.createInstance(this) { isMaintenance ->
                when {
                    isMaintenance == false -> {
                        isAllCheckFinished = true
                        goToNextActivity(forwardIntent)
                    }

                    else -> showMaintenanceRetry()
                }
            }
            // When adding fails the retry button comes back at once instead of waiting for a
            // callback.
            if (!addNewRequestWithTag(request, requestTag)) {
                showMaintenanceRetry()
            }
        }
    }

    private fun showMaintenanceRetry() {
        findViewById<AppCompatButton>(R.id.btn_site_maintenance_retry).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progress_bar_site_maintenance).visibility = View.GONE
    }

    private fun checkDefaultLanguage(): Boolean {
        val supportedLanguages = LanguagesManager.getSupportedLanguages(this)
        val hasSelectedLanguage = LocaleManager.hasSelectedLanguage(this)
        // More than one language with no choice yet needs the user to pick; with one language and
        // no choice, that language and the DEFAULT_COUNTRY resource are stored automatically.
        if (supportedLanguages.size > 1 && !hasSelectedLanguage) {
            return false
        }
        if (!hasSelectedLanguage) {
            val selectedLocale = supportedLanguages[0]
            LocaleManager.setSelectedLanguage(this, selectedLocale.code)
            LocaleManager.setSelectedCountry(this, getString(R.string.DEFAULT_COUNTRY))
        }
        // Reached on every true result, so analytics get the current locale and country before
        // start-up continues.
        Gurulytics.getInstance(this).setUserLocale(
                LocaleManager.getDisplayedSelectedLanguage(this))
        Gurulytics.getInstance(this).setUserCountry(
                LocaleManager.getSelectedCountry(this))
        return true
    }

    /**
     * Called from both the maintenance path and the configuration receiver; only the call that
     * finds both flags set navigates, so the earlier call returns without effect.
     */
    private fun goToNextActivity(forwardIntent: Intent?) {
        //make sure all conditions were checked
        if (isAllCheckFinished && isConfigurationLoaded) {
            if (forwardIntent == null) {
                // Interstitial ads are prepared only on the dashboard path, and only when the
                // ad_enabled resource is true.
                if (resources.getBoolean(R.bool.ad_enabled)) {
                    AdDelegate.Interstitial.reload(this)
                    AdDelegate.Interstitial()
                            .initInterstitialAds(this, getString(R.string.admob_id_splash))
                }
                startActivity(Intent(this@SplashActivity, NewDashboardActivity::class.java))
                overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
            } else {
                // Extras supplied alongside the forward intent are merged into it before it
                // starts.
                if (intent.hasExtra(EXTRA_FORWARD_EXTRA)) {
                    forwardIntent.putExtras(intent.getBundleExtra(EXTRA_FORWARD_EXTRA))
                }
                startActivity(forwardIntent)
            }
            // Runs in both branches, so the splash is removed once the next screen starts.
            finish()
        }
    }

    private fun loadConfiguration() {
        // Removes the receiver of an earlier attempt, such as a retry after no connection, so only
        // one receiver reacts to the broadcast.
        receiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                isConfigurationLoaded = true
                goToNextActivity(forwardIntent)
            }
        }

        // Registered before the service starts, with the same action string the service intent
        // uses.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!,
                IntentFilter("com.eldelor.android.consumer.action.ACTION_LOAD_CONFIGURATION"))

        // load configuration data in background.
        startService(Intent("com.eldelor.android.consumer.action.ACTION_LOAD_CONFIGURATION",
                null, this, ConfigDataService::class.java))
    }

    /**
     * Returns null when no fetch task is available or the fetch fails. Callers ignore the result
     * and only wait for it.
     */
    private suspend fun fetchAndActivateRemoteConfiguration(): Boolean? {
        return try {
            Gurulytics.getInstance(this)
                    .fetchAndActivate()
                    ?.await()
        } catch (e: Exception) {
            // Swallowing the failure lets start-up go on to the update and maintenance checks.
            null
        }
    }

    private fun sendCountrySwitchAnalytics() {
        // Missing extras become empty strings; the event is sent only when the two differ ignoring
        // case, so "de" to "DE" sends nothing while "de" to "at" sends one event.
        val fromCountry = intent.getStringExtra(EXTRA_FROM_COUNTRY).orEmpty()
        val toCountry = intent.getStringExtra(EXTRA_TO_COUNTRY).orEmpty()
        if (!fromCountry.equals(toCountry, true)) {
            AnalyticsEventBuilder(remoteConfigUtil)
                    .sendCountrySwitchEvent(this, fromCountry, toCountry)
        }
    }

    private fun isCountryChanged(): Boolean {
        return intent.getBooleanExtra(EXTRA_COUNTRY_CHANGED, false)
    }

    companion object {
        /**
         * Every key is prefixed with the class name, keeping it apart from unprefixed extra keys.
         */
        @JvmField
        val EXTRA_COUNTRY_CHANGED = SplashActivity::class.java.name + ".EXTRA_COUNTRY_CHANGED"
        @JvmField
        val EXTRA_FROM_COUNTRY = SplashActivity::class.java.name + ".EXTRA_FROM_COUNTRY"
        @JvmField
        val EXTRA_TO_COUNTRY = SplashActivity::class.java.name + ".EXTRA_TO_COUNTRY"
        @JvmField
        val EXTRA_FORWARD_INTENT = SplashActivity::class.java.name + ".EXTRA_FORWARD_INTENT"
        @JvmField
        val EXTRA_FORWARD_EXTRA = SplashActivity::class.java.name + ".EXTRA_FORWARD_EXTRA"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SplashActivity::class.java))
        }

        @JvmStatic
        fun <T : Parcelable> newCountryChangedIntent(context: Context, fromCountry: String,
                                                     toCountry: String, forwardIntent: T? = null,
                                                     forwardExtra: Bundle? = null): Intent {
            // With a forward intent the base already carries it and any extra bundle; either way
            // the three country extras are added, so the splash sends the switch event and fetches
            // remote config.
            val intent = forwardIntent?.let {
                newForwardIntent(context, it, forwardExtra)
            } ?: Intent(context, SplashActivity::class.java)

            return intent.putExtra(EXTRA_COUNTRY_CHANGED, true)
                    .putExtra(EXTRA_FROM_COUNTRY, fromCountry)
                    .putExtra(EXTRA_TO_COUNTRY, toCountry)
        }

        @JvmStatic
        fun <T : Parcelable> newForwardIntent(context: Context, forwardIntent: T, extra: Bundle? = null): Intent {
            val intent = Intent(context, SplashActivity::class.java).putExtra(EXTRA_FORWARD_INTENT, forwardIntent)
            // A null extra is left out, so goToNextActivity finds no EXTRA_FORWARD_EXTRA and
            // starts the forward intent without merging.
            extra?.let { intent.putExtra(EXTRA_FORWARD_EXTRA, extra) }
            return intent
        }
    }
}
