package com.obrolio.android.core

import com.obrolio.android.core.entity.AgentSearchCriteriaParam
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

@RunWith(RobolectricTestRunner::class)
class DiscoveryDataTest {

    private val core = CoreTestGraph.component()

    @Test
    fun agentsAreSearchedByNameAndOpened() = runBlocking {
        val found = (core.agentsRepository.getAgents(1, 10, AgentSearchCriteriaParam(freetext = "tan")) as Result.Success).data
        assertTrue(found.items.isNotEmpty())
        assertTrue(found.items.all { it.agentName.contains("tan", true) })

        val agent = (core.agentsRepository.getAgentDetails(found.items.first().agentId) as Result.Success).data
        assertEquals(found.items.first().agentName, agent.agentName)
    }

    @Test
    fun deepLinkToASearchPageResolvesToSearchResults() = runBlocking {
        val link = "${CoreTestGraph.baseUrl}condo-for-rent"
        val response = (core.deeplinkRepository.parseDeeplink(link, "localhost", "/condo-for-rent") as Result.Success).data
        assertTrue(response.listingResults!!.listings!!.isNotEmpty())
    }

    @Test
    fun transactionsOfACondoComeGroupedByBedrooms() = runBlocking {
        val transactions = (core.propertyTransactionRepository.getPropertyTransactions("1001", "ura", "018978") as Result.Success).data
        assertTrue(transactions.sales!!.isNotEmpty())
        assertTrue(transactions.sales!!.all { group -> group.groupName!!.contains("Bedroom") && !group.transactions.isNullOrEmpty() })
    }

    @Test
    fun directionsBetweenTwoPointsGiveARoute() = runBlocking {
        val route = (core.commuteRepository.getDirections(1.3048 to 103.8318, 1.2839 to 103.8515, CommuteMode.DRIVING) as Result.Success).data
        assertTrue(route.steps.size > 1)
        assertEquals(1.2839, route.endLocation.lat, 0.01)
    }

    @Test
    fun commuteTimesFromAListingAreComputedAndKeptPerMode() = runBlocking {
        val listing = (core.listingsRepository.getListings(1, 1, SearchCriteriaParam()) as Result.Success).data.items.first()
        val office = Commute("office", "Office", "Raffles Place", 1.2839, 103.8515, listOf(CommuteMode.DRIVING, CommuteMode.WALKING))

        val times = core.commuteRepository.getDistanceResults(listing, office)
        assertEquals(2, times.size)
        assertTrue(times[0].travelTime in 1 until times[1].travelTime)
        assertEquals(times, core.commuteRepository.getDistanceResults(listing, office))
    }

    @Test
    fun bundledMrtLinesFiltersAndMalaysiaStatesAreRead() = runBlocking {
        assertTrue((core.mrtRepository.getStationList() as Result.Success).data.any { it.stations.isNotEmpty() })
        assertTrue(core.filterRepository.getFilter() != null)
        assertTrue((core.malaysiaGeoRepository.getStateList() as Result.Success).data.isNotEmpty())
    }
}
