/*
 * Sets up the application process. attachBaseContext wraps the base context through LocaleManager.
 * onCreate then configures ServerConfig for the selected country, builds the Dagger graph, starts
 * the analytics and messaging SDKs, and watches the system account list. initializeInjector fills
 * the @Inject lateinit fields, so any use of analytics, loopaAnalytics, sessionHandler or
 * accountHandler must come after it. The open factory methods let a subclass substitute the dialog
 * builder, map wrapper, location helper and Play services lookup.
 */
package com.dormefen.android.apps

import android.accounts.AccountManager
import android.content.Context
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.multidex.MultiDex
import com.dormefen.android.apps.config.ServerConfig
import com.dormefen.android.apps.data.ApiConfigurationProvider
import com.dormefen.android.apps.data.LocaleContextWrapper
import com.dormefen.android.apps.di.components.DaggerAppComponent
import com.dormefen.android.apps.di.modules.ApplicationModule
import com.dormefen.android.apps.ui.contentcard.ContentCardsCustomNavigator
import com.dormefen.android.apps.ui.map.GoogleMapWrapper
import com.dormefen.android.apps.ui.map.IMapView
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.BaseAppUtils
import com.dormefen.android.apps.util.DeviceIdUtilsImpl
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.LocationHelper
import com.dormefen.android.apps.widget.AlertDialogBuilder
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.ui.AppboyNavigator
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.MapView
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.Country
import com.obrolio.android.analytics.Gurulytics
import com.obrolio.android.analytics.GurulyticsConfiguration
import com.obrolio.android.analytics.di.components.DaggerAnalyticsComponent
import com.obrolio.android.core.AccountHandler
import com.obrolio.android.core.SessionHandler
import com.obrolio.android.core.di.components.DaggerCoreComponent
import com.obrolio.android.loopaanalytics.LoopaAnalytics
import com.obrolio.android.tools.StethoHelper
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import leakcanary.AppWatcher
import leakcanary.ObjectWatcher

open class ObroLioApplication : BaseObroLioApplication(), HasAndroidInjector, LocaleContextWrapper {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var loopaAnalytics: LoopaAnalytics

    @Inject
    protected lateinit var sessionHandler: SessionHandler

    @Inject
    lateinit var accountHandler: AccountHandler

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Holds a LocaleManager-wrapped copy of the application, first set during attachBaseContext;
     * reading it earlier throws because it is lateinit. The setter is private, so
     * initLocaleContext is the only way to refresh it.
     */
    final override lateinit var localeContext: Context
        private set

    override fun onCreate() {
        // Strict mode is switched on before super.onCreate so that violations during the rest of
        // startup are reported too.
        AppUtils.enableStrictMode()
        super.onCreate()
        ServerConfig.configure(this, LocaleManager.getSelectedCountry(this))
        // Must run before any injected field below is read; otherwise the lateinit fields throw
        // UninitializedPropertyAccessException.
        initializeInjector()

        if (!isRoboUnitTest) {
            StethoHelper.init(this)
        }

        Gurulytics.getInstance(this).init(
            GurulyticsConfiguration()
                .enableFirebase()
                .enableCrashlytics()
                .enableGoogleAnalytics(getString(R.string.ga_tracking_id), false)
                .enableAdjust(getString(R.string.adjust_app_id))
        )

        // The listener is registered with a null handler and updateImmediately set to true, so it
        // runs on the main thread at once with the current accounts and again on every change.
        // This also catches an account that was removed while the app was closed. When no user
        // name is stored, the check is skipped.
        val accountManager = AccountManager.get(this)

        // Here we detect if the account was removed by the user
        // We need to reset the session info and do a "hot restart"
        accountManager.addOnAccountsUpdatedListener({ accounts ->
            val session = sessionHandler.getUserName() ?: return@addOnAccountsUpdatedListener
            if (accountHandler.isAccountRemoved(accounts, session)) {
                sessionHandler.resetSession()
                BaseAppUtils.hotRestartApp(this@ObroLioApplication)
            }
        }, null, true)

        loopaAnalytics.syncEvents()
        analytics.trackLoginEvent(sessionHandler.session)

        // This guard tests the build type, while isRoboUnitTest tests the device fingerprint, so
        // the two checks are independent. A matching build type skips both the content-card
        // navigator and the lifecycle listener.
        if (!BuildConfig.BUILD_TYPE.contains("robolectric")) {
            AppboyNavigator.setAppboyNavigator(ContentCardsCustomNavigator())
            registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener(true, true))
        }
    }

    override fun attachBaseContext(base: Context) {
        // The locale-wrapped context goes to super, so resources resolved through the application
        // follow the chosen locale. MultiDex is installed before onCreate runs any code from
        // secondary dex files.
        super.attachBaseContext(LocaleManager.attach(base))
        MultiDex.install(this)
        initLocaleContext()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return dispatchingAndroidInjector
    }

    fun initLocaleContext() {
        localeContext = LocaleManager.attach(this)
    }

    /**
     * Open so that a subclass can supply its own builder; the default is the AppCompat
     * implementation.
     */
    open fun getAlertDialogBuilder(context: Context): AlertDialogBuilder {
        return AlertDialogBuilder.AppCompatImpl(context)
    }

    open fun createMapView(context: Context, mapView: MapView, mapReadyCallback: GoogleMapWrapper.MapReadyCallback, isLDP: Boolean): IMapView {
        return GoogleMapWrapper(context, mapView, mapReadyCallback, isLDP)
    }

    open fun requestLocationUpdate(fragment: Fragment) {
        LocationHelper.add(fragment)
    }

    open fun removeLocationUpdate(fragment: Fragment) {
        LocationHelper.remove(fragment)
    }

    open fun getGoogleApiAvailabilityInstance(): GoogleApiAvailability {
        return GoogleApiAvailability.getInstance()
    }

    /**
     * The core and analytics components are built first because DaggerAppComponent takes both as
     * dependencies, and then the application is injected. The APPLICATION_COUNTRY string feeds
     * both countryCode and Country.valueOf. It must therefore match an enum constant name exactly,
     * or valueOf throws IllegalArgumentException during onCreate.
     */
    open fun initializeInjector() {
        val coreComponent = DaggerCoreComponent.builder()
            .application(this)
            .applicationId(APP_ID)
            .countryCode(getString(R.string.APPLICATION_COUNTRY))
            .countryName(getString(R.string.country_name_en))
            .deviceId(DeviceIdUtilsImpl.getDeviceId(this))
            .apiConfiguration(ApiConfigurationProvider(this))
            .build()

        val analyticsComponent = DaggerAnalyticsComponent.builder()
            .application(this)
            .isSegmentEnabled(resources.getBoolean(R.bool.enable_segment_analytics))
            .segmentKey(getString(R.string.segment_write_key))
            .country(Country.valueOf(getString(R.string.APPLICATION_COUNTRY)))
            .deviceId(DeviceIdUtilsImpl.getDeviceId(this))
            .build()

        DaggerAppComponent.builder()
            .coreComponent(coreComponent)
            .analyticsComponent(analyticsComponent)
            .applicationModule(ApplicationModule(this, resources.getBoolean(R.bool.enable_segment_analytics)))
            .build().inject(this)
    }

    /**
     * True only when Build.FINGERPRINT equals "robolectric" exactly; onCreate uses it to skip
     * Stetho.
     */
    private val isRoboUnitTest: Boolean get() = "robolectric" == Build.FINGERPRINT

    companion object {
        private const val APP_ID = "com.eldelor.android.consumer.sg"

        @JvmStatic
        val refWatcher: ObjectWatcher = AppWatcher.objectWatcher
    }
}
