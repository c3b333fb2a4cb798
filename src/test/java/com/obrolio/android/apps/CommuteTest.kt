package com.obrolio.android.apps

import com.obrolio.android.apps.features.commute.GetCommuteDistanceListUseCase_Factory
import com.obrolio.android.core.CoreTestGraph
import com.obrolio.android.core.entity.Commute
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.SearchCriteriaParam
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommuteTest {

    private val core = CoreTestGraph.component()

    @Test
    fun travelTimesFromAListingToASavedPlaceComePerModeInShownUnits() = runBlocking {
        val listing = (core.listingsRepository.getListings(1, 10, SearchCriteriaParam(listingType = "sale")) as Result.Success)
            .data.items.first { it.latitude != null && it.longitude != null }
        val office = Commute("c1", "Office", "Raffles Place", 1.2839, 103.8515, listOf(CommuteMode.DRIVING, CommuteMode.WALKING))

        val item = GetCommuteDistanceListUseCase_Factory.create { core.commuteRepository }.get()(listing, office)

        assertEquals(setOf(CommuteMode.DRIVING, CommuteMode.WALKING), item.travelTime.keys)
        assertTrue(item.travelTime.values.all { (time, unit) -> time > 0 && unit in setOf(TimeUnit.MINUTES, TimeUnit.HOURS) })
        assertEquals(1.2839 to 103.8515, item.latLng)
    }
}
