/*
 * Checks two location pickers over reference data: districts, where the keys passed in come back
 * ticked, and Malaysia states with their districts. The Malaysia test shares one use case between
 * the state and district view models. It feeds a state's key from the first into the second, so
 * the second's list must match the districts the first reported for that state.
 */
package com.obrolio.android.apps

import com.obrolio.android.apps.features.locationsearch.district.DistrictsLocationViewModel_Factory
import com.obrolio.android.apps.features.locationsearch.district.GetDistrictsUseCase_Factory
import com.obrolio.android.apps.features.malaysiageo.MalaysiaDistrictListViewModel_Factory
import com.obrolio.android.apps.features.malaysiageo.MalaysiaGeoUseCase_Factory
import com.obrolio.android.apps.features.malaysiageo.MalaysiaStateListViewModel_Factory
import com.obrolio.android.core.CoreTestGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchLocationsTest {

    private val core = CoreTestGraph.component()

    @Test
    fun districtsFromReferenceDataComeWithThePreselectedOnesTicked() {
        val viewModel = DistrictsLocationViewModel_Factory.create(
            GetDistrictsUseCase_Factory.create { core.referenceDataRepository },
            { core.coroutineContexts }
        ).get()

        viewModel.getLocations(listOf("D10"))
        // The check makes awaitValue wait past an empty list, so a value posted before the
        // districts arrive doesn't end the wait.
        val options = viewModel.locationOptionLiveData.awaitValue { it.isNotEmpty() }

        // Keys are upper-cased before comparing, so a key held as d10 still matches D10.
        assertEquals(listOf("D10"), options.filter { it.isSelected }.map { it.key.uppercase() })
    }

    @Test
    fun malaysiaStatesListTheirDistricts() {
        val useCase = MalaysiaGeoUseCase_Factory.create { core.malaysiaGeoRepository }
        val states = MalaysiaStateListViewModel_Factory.create(useCase, { core.coroutineContexts }).get()
        val districts = MalaysiaDistrictListViewModel_Factory.create(useCase, { core.coroutineContexts }).get()

        states.getStateList()
        // Picks the first state that has districts, so the comparison below can't pass trivially
        // on two empty lists.
        val state = states.stateListLiveData.awaitValue { it.isNotEmpty() }.first { it.districts.isNotEmpty() }
        districts.getDistrictList(state.key)

        assertEquals(state.districts.map { it.key }, districts.districtListLiveData.awaitValue().map { it.key })
    }
}
