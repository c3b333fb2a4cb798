/*
 * Checks that two analytics calls reach both sinks: the commute event is found among the log lines
 * Robolectric captured under the FirebaseAnalytics tag, and the shortlist event is found in
 * Segment's queue file on disk. WorkManager is started and Gurulytics is initialised with Firebase
 * before the component is built and any event is tracked. The Segment half is polled, while the
 * Firebase half is read once, straight after the calls.
 */
package com.obrolio.android.analytics

import android.content.Context
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.core.CoreTestGraph
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The analytics layer on its own graph, so on a plain Application rather than the app, which builds its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsEventsTest {

    @Test
    fun trackedEventsReachFirebaseThroughTheGaTrackerAndSegmentThroughItsQueue() {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager comes first, as at app start, because FirebaseRemoteConfigUtil schedules its
        // fetches through it.
        AnalyticsTestGraph.startWorkManager(app)
        Gurulytics.getInstance(app).init(GurulyticsConfiguration().enableFirebase().enableCrashlytics())
        val component = AnalyticsTestGraph.component(app, segmentEnabled = true)
        // as ApplicationModule.provideAnalytics puts them together when Segment is on
        val analytics = Analytics(component.getSegmentEventTracker(), component.getGAEventTracker())
        // A real listing from the core graph gives the shortlist event an id to look for; the cast
        // fails the test on any other Result, and first() throws on an empty page.
        val listing = runBlocking {
            (CoreTestGraph.component().listingsRepository.getListings(1, 1, SearchCriteriaParam()) as Result.Success).data.items.first()
        }

        analytics.trackCommuteAddEvent(Origin.LISTING_DETAIL, "Office", listOf(CommuteMode.DRIVING), "sale")
        analytics.trackShortlistEvent(Origin.LISTING_DETAIL, listing)

        val firebase = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertTrue(firebase.toString(), firebase.any {
            it.startsWith("Event commuteTime ") && "Place Added / Type (Office)" in it &&
                "{\"Loc\":\"ListingDetail\",\"ModeOfTransport\":[\"Driving\"]}" in it
        })
        // The queue file is named after the write key, inside the app-private segment-disk-queue
        // directory; waitUntil idles the main looper and rechecks every 50 ms for up to 20 seconds
        // until the file holds both the event name and the listing id.
        val queue = File(app.getDir("segment-disk-queue", Context.MODE_PRIVATE), app.getString(R.string.segment_write_key))
        assertTrue(AnalyticsTestGraph.waitUntil {
            queue.exists() && queue.readBytes().toString(Charsets.UTF_8).let {
                "\"event\":\"Shortlist\"" in it && "\"metaData.ListingId\":${listing.id}" in it
            }
        })
    }
}
