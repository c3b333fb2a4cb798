/*
 * Runs on the IntentService worker thread when it receives ACTION_LOAD_CONFIGURATION. It loads the
 * bundled search filter and reference data, then starts DeveloperConstantsSyncService twice: once
 * for location or district codes, once for developer property types. Two flags record which of the
 * first two loads has reported back, and handleComplete sends a local broadcast once both are set.
 * Both handlers call back synchronously, so the broadcast goes out before the sync services are
 * started.
 */
package com.dormefen.android.apps.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.preferences.search.SearchPreferences
import com.dormefen.android.apps.util.LocaleManager

/**
 * This [IntentService] handles prefetching SearchFilters and ReferenceData
 */
open class ConfigDataService : IntentService(ConfigDataService::class.java.simpleName) {

    /**
     * The flags start false for each service instance and are set only from completion paths, so
     * together they gate the broadcast.
     */
    private var refDataLoaded: Boolean = false
    private var searchFilterLoaded: Boolean = false

    /**
     * Wraps the base context through LocaleManager.attach, so resources read here, such as the
     * user-agent string, come from that context.
     */
    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(LocaleManager.attach(context))
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or any other action does nothing.
        if (null != intent) {
            if (ACTION_LOAD_CONFIGURATION == intent.action) {
                // The filter load runs first and sets its flag, so the broadcast can only happen
                // once the reference data step also reports back.
                checkAppConfiguration()
                checkAppReferenceData()
                syncLocation()
                syncDeveloperProjectsConstants()
            }
        }
    }

    private fun checkAppConfiguration() {
        val searchFilterHandler = SearchFilterHandler(this@ConfigDataService)
        searchFilterHandler.processData {
            searchFilterLoaded = true
            handleComplete()
        }
    }

    private fun checkAppReferenceData() {
        // Check Reference Data First
        if (!SearchPreferences.isReferenceDataLoaded(this)) {
            // The load is skipped when the stored flag says reference data is present; otherwise
            // RefDataHandler deletes and reinserts every row.
            loadAppReferenceData()
        } else {
            refDataLoaded = true
            handleComplete()
        }
    }

    private fun loadAppReferenceData() {
        val refDataHandler = RefDataHandler(applicationContext)
        // RefDataHandler invokes this after the residential set but before the commercial sets, so
        // the broadcast can precede those inserts.
        refDataHandler.processData {
            refDataLoaded = true
            handleComplete()
        }
    }

    /**
     * Called from both completion paths; whichever arrives second triggers the broadcast, which
     * reuses ACTION_LOAD_CONFIGURATION as its action.
     */
    private fun handleComplete() {
        if (searchFilterLoaded && refDataLoaded) {
            val intent = Intent(ACTION_LOAD_CONFIGURATION)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    private fun syncLocation() {
        // The resource flag picks a load-data intent with country and language, or a sync intent
        // for district codes; the else branch passes the same flag, which is false there.
        if (resources.getBoolean(R.bool.reference_data_v1_api_enabled)) {
            startService(
                DeveloperConstantsSyncService.createLoadDataIntent(
                    this,
                    LocaleManager.getSelectedCountry(this),
                    LocaleManager.getSelectedLanguage(this),
                    true,
                    getString(R.string.user_agent, "21.09.50")
                )
            )
        } else {
            startService(
                DeveloperConstantsSyncService.createSyncIntent(
                    this,
                    "RD_DISTRICT_CODE",
                    null,
                    LocaleManager.getSelectedLanguage(this),
                    resources.getBoolean(R.bool.reference_data_v1_api_enabled),
                    getString(R.string.user_agent, "21.09.50")
                )
            )
        }
    }

    /**
     * Starts the developer property type sync whichever branch syncLocation took, passing the API
     * flag through.
     */
    private fun syncDeveloperProjectsConstants() {
        startService( DeveloperConstantsSyncService.createSyncIntent(
            this,
            "RD_DEVELOPER_PROPERTY_TYPE",
            null,
            LocaleManager.getSelectedLanguage(this),
            resources.getBoolean(R.bool.reference_data_v1_api_enabled),
            getString(R.string.user_agent,  "21.09.50")
        ))
    }

    companion object {
        /**
         * Action to Load Configuration Data
         */
        const val ACTION_LOAD_CONFIGURATION = "com.eldelor.android.consumer.action.ACTION_LOAD_CONFIGURATION"
    }
}
