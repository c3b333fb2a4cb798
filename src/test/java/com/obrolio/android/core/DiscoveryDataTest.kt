/*
 * Checks discovery data from the core graph: a deep link to a search page, driving directions
 * between two points, and commute times from a listing to a place. The commute test then builds a
 * second graph whose API host is a closed port and expects the same times. So the times must come
 * from what the first call stored locally.
 */
package com.obrolio.android.core

import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class DiscoveryDataTest {

    private val core = CoreTestGraph.component()

    @Test
    fun deepLinkToASearchPageResolvesToSearchResults() = runBlocking {
        val link = "${CoreTestGraph.baseUrl}condo-for-rent"
        // The host and path are passed apart from the full link; the path must resolve to a search
        // page that returns listings.
        val response = (core.deeplinkRepository.parseDeeplink(link, "localhost", "/condo-for-rent") as Result.Success).data
        assertTrue(response.listingResults!!.listings!!.isNotEmpty())
    }

    @Test
    fun directionsBetweenTwoPointsGiveARouteDecodedFromItsPolylines() = runBlocking {
        val route = (core.commuteRepository.getDirections(1.3048 to 103.8318, 1.2839 to 103.8515, CommuteMode.DRIVING) as Result.Success).data
        // The first and last steps match the origin and destination within 1e-5 degrees, so the
        // decoded polyline starts and ends at the asked points.
        assertEquals(1.3048, route.steps.first().lat, 1e-5)
        assertEquals(103.8318, route.steps.first().lng, 1e-5)
        assertEquals(1.2839, route.steps.last().lat, 1e-5)
        assertEquals(103.8515, route.steps.last().lng, 1e-5)
        val (ne, sw) = route.bound.northeast to route.bound.southwest
        // Every decoded point lies inside the route's bounding box, from southwest to northeast.
        assertTrue(route.steps.all { it.lat in sw.lat..ne.lat && it.lng in sw.lng..ne.lng })
    }

    @Test
    fun commuteTimesFromAListingAreComputedAndKeptPerMode() = runBlocking {
        val listing = (core.listingsRepository.getListings(1, 1, SearchCriteriaParam()) as Result.Success).data.items.first()
        val office = Commute("office", "Office", "Raffles Place", 1.2839, 103.8515, listOf(CommuteMode.DRIVING, CommuteMode.WALKING))

        val times = core.commuteRepository.getDistanceResults(listing, office)
        assertEquals(2, times.size)
        // One time per mode; the first is at least 1 and below the second, so the results follow
        // the order the modes are listed in.
        assertTrue(times[0].travelTime in 1 until times[1].travelTime)

        // kept in Room: read back with the hosts unreachable
        val offline = CoreTestGraph.component(apiHost = "http://localhost:${ServerSocket(0).use { it.localPort }}/")
        // ServerSocket(0) takes a free port and closes it at once, so nothing listens there and
        // any request fails. Equal results mean nothing was fetched again.
        assertEquals(times, offline.commuteRepository.getDistanceResults(listing, office))
    }
}
