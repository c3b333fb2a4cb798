/*
 * Checks that a flag served by the test backend wins over the caller's default after a
 * fetch-and-activate, while a key that is not served returns the caller's default even though the
 * bundled defaults hold it. The remoteconfig.url system property points the client at that
 * backend, and serve() stores a value there before Gurulytics is initialised.
 */
package com.obrolio.android.analytics

import com.obrolio.android.core.CoreTestGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    /**
     * Stores the pair through query parameters of a POST; the test stops here unless the backend
     * answers 200.
     */
    private fun serve(key: String, value: String) {
        val connection = URL("${CoreTestGraph.baseUrl}remote-config?key=$key&value=$value").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        assertEquals(200, connection.responseCode)
        connection.disconnect()
    }

    /** The property outlives the test in this JVM: later tests' apps read their own stand-in's values. */
    @After
    fun forgetTheStandIn() { System.clearProperty("remoteconfig.url") }

    @Test
    fun aServedFlagIsHonouredAndAnXmlDefaultIsNot() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsTestGraph.startWorkManager(app)
        System.setProperty("remoteconfig.url", CoreTestGraph.baseUrl)
        serve("showFilterRevampV2", "true")

        val gurulytics = Gurulytics.getInstance(app)
        gurulytics.init(GurulyticsConfiguration().enableFirebase())
        val fetched = gurulytics.fetchAndActivate()
        // The fetch finishes on other threads and the main looper, so the values below are read
        // only after the task completes or 20 seconds pass.
        assertTrue(AnalyticsTestGraph.waitUntil { fetched.isComplete })

        val remoteConfig = gurulytics.remoteConfigUtil
        assertTrue(remoteConfig is FirebaseRemoteConfigUtil)
        assertTrue(remoteConfig.getBooleanValue("showFilterRevampV2", false))
        // the bundled defaults hold a value for this key, but only served values count
        assertEquals("6", remoteConfig.getStringValue("listing_stories_image_count", "6"))
    }
}
