/*
 * Supplies app-wide objects to Dagger and, while being constructed, prepares stored search
 * preferences before anything is provided. Construction clears synced preferences and the
 * reference-data flag when the stored version is below 64, then runs the search preference
 * migrations on the thread that builds the module. isSegmentEnabled decides which trackers
 * Analytics receives. Unscoped providers run again on each request, while AppScope ones run once
 * per component.
 */
package com.dormefen.android.apps.di.modules

import android.app.Application

import com.dormefen.android.apps.R
import com.dormefen.android.apps.di.scopes.AppScope
import com.dormefen.android.apps.preferences.search.SearchPreferences
import com.dormefen.android.apps.preferences.search.SearchPreferencesMigrationContainer
import com.dormefen.android.apps.preferences.search.SearchPreferencesMigrations
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseSyncPreferencesUtil
import com.dormefen.android.apps.util.DeviceIdUtils
import com.dormefen.android.apps.util.DeviceIdUtilsImpl
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.Gurulytics
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.analytics.ga.GAEventTracker
import com.obrolio.android.analytics.segment.SegmentEventTracker

import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(
    app: Application,
    private val isSegmentEnabled: Boolean
) {

    init {
        val searchPreferences = SearchPreferences(app)
        // Reset synced preferences when the stored reference data is older than version 64
        if (searchPreferences.getReferenceDataDbVersion() < 64) {
            BaseSyncPreferencesUtil.getEditor(app).clear().apply()
            searchPreferences.resetReferenceDataLoaded()
            // Stamping 64 makes the reset happen once; without it every construction would wipe
            // the synced preferences again.
            searchPreferences.setReferenceDataDbVersion(64)
        }
        // Migrations run after the reset and in the order added, 0_1 before 1_2, each time this
        // module is constructed.
        SearchPreferencesMigrationContainer(searchPreferences)
            .addMigration(SearchPreferencesMigrations.MIGRATION_0_1)
            .addMigration(SearchPreferencesMigrations.MIGRATION_1_2)
            .runMigrations()
    }

    @Provides
    fun provideDeviceIdUtils(): DeviceIdUtils = DeviceIdUtilsImpl

    @Provides
    @AppScope
    fun provideAnalytics(
        segmentEventTracker: SegmentEventTracker,
        gaEventTracker: GAEventTracker
    ): Analytics {
        // Dagger builds both tracker parameters before this body runs; when isSegmentEnabled is
        // false the Segment tracker is simply not passed on.
        return if (isSegmentEnabled) {
            Analytics(segmentEventTracker, gaEventTracker)
        } else {
            Analytics(gaEventTracker)
        }
    }

    @Provides
    fun provideFacebookLoginManager(): LoginManager {
        return LoginManager.getInstance()
    }

    @Provides
    fun provideGoogleSignInClient(app: Application): GoogleSignInClient {
        // requestIdToken uses the server_client_id string resource as the token's audience, and
        // requestEmail adds the email scope; unscoped, so each request builds a new client.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(app.getString(R.string.server_client_id))
            .build()
        return GoogleSignIn.getClient(app.applicationContext, options)
    }

    @Provides
    fun provideFacebookCallbackManager(): CallbackManager {
        // Unscoped: each injection site gets its own CallbackManager, so results must reach the
        // same instance its callbacks were registered on.
        return CallbackManager.Factory.create()
    }

    @Provides
    fun provideAnimUtils(): AnimUtils = AnimUtils()

    @Provides
    fun provideAppUtils(): AppUtils = AppUtils

    @Provides
    @AppScope
    fun provideLocationClient(app: Application): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(app.applicationContext)
    }

    @AppScope
    @Provides
    fun provideRemoteConfigUtil(app: Application): RemoteConfigUtil =
        Gurulytics.getInstance(app).remoteConfigUtil
}
