package com.obrolio.android.analytics

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.obrolio.android.analytics.di.components.AnalyticsComponent
import com.obrolio.android.analytics.di.components.DaggerAnalyticsComponent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The analytics graph as the app builds it (ObroLioApplication.initializeInjector), and a wait that lets the
 * main looper run what the SDKs post to it.
 */
object AnalyticsTestGraph {

    fun component(app: Application = RuntimeEnvironment.getApplication(), segmentEnabled: Boolean): AnalyticsComponent {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        // the graph stands for a new process, whose Segment library has made no client yet
        ReflectionHelpers.getStaticField<MutableList<String>>(com.segment.analytics.Analytics::class.java, "INSTANCES").clear()
        return DaggerAnalyticsComponent.builder()
            .application(app)
            .isSegmentEnabled(segmentEnabled)
            .segmentKey(app.getString(R.string.segment_write_key))
            .country(Country.valueOf("SG"))
            .deviceId("test-device")
            .build()
    }

    /** What the app's androidx.startup provider does at process start; FirebaseRemoteConfigUtil schedules its fetches there. */
    fun startWorkManager(app: Application = RuntimeEnvironment.getApplication()) {
        try {
            WorkManager.getInstance(app)
        } catch (notStarted: IllegalStateException) {
            WorkManager.initialize(app, Configuration.Builder().build())
        }
    }

    fun waitUntil(timeoutMillis: Long = 20_000, condition: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return condition()
    }
}
