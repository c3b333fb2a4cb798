package host

import android.Manifest
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.dormefen.android.apps.ObroLioApplication
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.segment.analytics.Analytics
import leakcanary.AppWatcher
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.util.ReflectionHelpers

/**
 * The app's own class as a device starts it. Before its onCreate, Android's installer has granted the install-time
 * permissions of the manifest, Android has created the manifest's content providers, and the start-up providers of
 * its libraries have run (work-runtime's, listed in the manifest, initialises WorkManager; LeakCanary's installs its
 * AppWatcher). Robolectric does none of these, so this does them and then runs the app's onCreate unchanged.
 * Robolectric also starts each test's app in the same JVM where a device starts a new process, so the Segment
 * library's process-wide list of its clients starts empty here, as in a new process, and Firebase's default app (with
 * its Remote Config) is made anew, as its init provider does at process start, and the app's Room databases are
 * opened anew, on this test's files. The device has Google Play
 * services installed and up to date, so asking for them answers SUCCESS.
 */
class DeviceApplication : ObroLioApplication() {
    override fun onCreate() {
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach { info ->
            val provider = Class.forName(info.name).newInstance() as ContentProvider
            provider.attachInfo(this, info)
            info.authority.split(';').forEach { ShadowContentResolver.registerProviderInternal(it, provider) }
        }
        AppInitializer.getInstance(this).initializeComponent(WorkManagerInitializer::class.java)
        if (!AppWatcher.isInstalled) AppWatcher.manualInstall(this)
        listOf(Intent(Intent.ACTION_DIAL, Uri.parse("tel:")) to "com.android.dialer",
            Intent(Intent.ACTION_VIEW, Uri.parse("sms:")) to "com.android.messaging").forEach { (intent, pkg) ->
            shadowOf(packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" } })
        }
        shadowOf(packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        ReflectionHelpers.getStaticField<MutableList<String>>(Analytics::class.java, "INSTANCES").clear()
        ReflectionHelpers.setStaticField(FirebaseApp::class.java, "defaultApp", null)
        listOf("com.obrolio.android.loopaanalytics.database.LoopaAnalyticsDatabase", "com.obrolio.android.persistence.db.ObroLioRoomDatabase",
            "com.dormefen.android.apps.data.content.ObroLioRoomDatabase").forEach { ReflectionHelpers.setStaticField(Class.forName(it), "INSTANCE", null) }
        super.onCreate()
    }

    private val playServices = object : GoogleApiAvailability() {
        override fun isGooglePlayServicesAvailable(context: Context) = ConnectionResult.SUCCESS
        override fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = ConnectionResult.SUCCESS
    }

    override fun getGoogleApiAvailabilityInstance() = playServices
}
