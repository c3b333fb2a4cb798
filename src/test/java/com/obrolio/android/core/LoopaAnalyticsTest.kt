/*
 * Checks that an analytics event which can't be sent is kept and then uploaded exactly once by a
 * later sync. uploaded reads the server's running total of received events, so the test compares
 * against the total before it rather than against zero. The analytics host is read when
 * loopaAnalytics is taken from a component, so each graph uses the URL given to its component
 * call.
 */
package com.obrolio.android.core

import com.google.gson.JsonParser
import com.obrolio.android.loopaanalytics.LoopaAnalytics
import com.obrolio.android.loopaanalytics.models.Event
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LoopaAnalyticsTest {

    private fun uploaded(): Int =
        JsonParser.parseString(URL("${CoreTestGraph.baseUrl}loopa/events").readText()).asJsonObject["total"].asInt

    private fun waitFor(count: Int) {
        val until = System.currentTimeMillis() + 10_000
        // Polls every 50 ms until the total reaches count or ten seconds pass; it doesn't fail by
        // itself, and the assert after it does.
        while (uploaded() < count && System.currentTimeMillis() < until) Thread.sleep(50)
    }

    @Test
    fun anEventThatFailsToSendIsQueuedAndUploadedOnTheNextSync() {
        val before = uploaded()
        // A port taken and released at once, so sending to it fails.
        val closedPort = ServerSocket(0).use { it.localPort }
        val offline = CoreTestGraph.component(loopaUrl = "http://localhost:$closedPort/").loopaAnalytics
        offline.sendEvent(LoopaAnalytics.EventType.PRODUCT_VIEW, Event(publisherID = "test", osVersion = "35", productID = "1001"))
        // Waits a second so that a send, had one got through, would show in the total.
        Thread.sleep(1_000)
        assertEquals(before, uploaded())

        val online = CoreTestGraph.component().loopaAnalytics
        online.syncEvents()
        waitFor(before + 1)
        assertEquals(before + 1, uploaded())

        // A second sync must upload nothing more: the queued event is gone once it has been sent.
        online.syncEvents()
        Thread.sleep(1_000)
        assertEquals(before + 1, uploaded())
    }
}
