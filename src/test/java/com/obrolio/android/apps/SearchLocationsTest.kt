package com.obrolio.android.apps

import com.obrolio.android.apps.features.locationsearch.district.DistrictsLocationViewModel_Factory
import com.obrolio.android.apps.features.locationsearch.district.GetDistrictsUseCase_Factory
import com.obrolio.android.apps.features.malaysiageo.MalaysiaDistrictListViewModel_Factory
import com.obrolio.android.apps.features.malaysiageo.MalaysiaGeoUseCase_Factory
import com.obrolio.android.apps.features.malaysiageo.MalaysiaStateListViewModel_Factory
import com.obrolio.android.apps.features.savedsearches.SavedSearchesUseCase_Factory
import com.obrolio.android.apps.features.savedsearches.SavedSearchesViewModel_Factory
import com.obrolio.android.apps.features.searchform.SearchFormUseCase_Factory
import com.obrolio.android.apps.features.searchform.SearchFormViewModel_Factory
import com.obrolio.android.core.CoreTestGraph
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.entity.AlertParam
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchLocationsAndAlertsTest {

    private val core = CoreTestGraph.component()

    @Test
    fun districtsFromReferenceDataComeWithThePreselectedOnesTicked() {
        val viewModel = DistrictsLocationViewModel_Factory.create(
            GetDistrictsUseCase_Factory.create { core.referenceDataRepository },
            { core.coroutineContexts }
        ).get()

        viewModel.getLocations(listOf("D10"))
        val options = viewModel.locationOptionLiveData.awaitValue { it.isNotEmpty() }

        assertEquals(listOf("D10"), options.filter { it.isSelected }.map { it.key.uppercase() })
    }

    @Test
    fun malaysiaStatesListTheirDistricts() {
        val useCase = MalaysiaGeoUseCase_Factory.create { core.malaysiaGeoRepository }
        val states = MalaysiaStateListViewModel_Factory.create(useCase, { core.coroutineContexts }).get()
        val districts = MalaysiaDistrictListViewModel_Factory.create(useCase, { core.coroutineContexts }).get()

        states.getStateList()
        val state = states.stateListLiveData.awaitValue { it.isNotEmpty() }.first { it.districts.isNotEmpty() }
        districts.getDistrictList(state.key)

        assertEquals(state.districts.map { it.key }, districts.districtListLiveData.awaitValue().map { it.key })
    }

    @Test
    fun aSearchSavedFromTheFormIsListedInSavedSearches() {
        runBlocking { assertTrue(core.authorisationRepository.loginPassword("john@example.com", "password1", "device") is Result.Success) }
        val alert = AlertParam("rent", null, "HDB near Bishan", null, "H", "HDB", null, "D20", null, null, null, null, null,
            null, "2000", "4000", null, null, null, null, null, null, 3, 3, null, null, null, null, null, null, null,
            null, null, null, null, null, null, "android")

        SearchFormViewModel_Factory.create(SearchFormUseCase_Factory.create({ core.alertRepository }, { core.coroutineContexts })).get()
            .saveSearch(alert).awaitValue()

        val savedSearches = SavedSearchesViewModel_Factory.create(SavedSearchesUseCase_Factory.create({ core.alertRepository }, { core.coroutineContexts })).get()
        savedSearches.fetchAll()
        val saved = savedSearches.getAlerts().awaitValue { list -> list.any { it.alertName == "HDB near Bishan" } }
        runBlocking { core.alertRepository.remove(saved.single { it.alertName == "HDB near Bishan" }.id) }
    }
}
