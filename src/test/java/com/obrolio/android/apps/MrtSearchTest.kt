/*
 * Checks station selection in the MRT search view model. Stations passed to fetchMrtStationList
 * come back selected in the lines it posts, and setSelection adds to the selection rather than
 * replacing it.
 */
package com.obrolio.android.apps

import com.obrolio.android.apps.features.mrt.MrtSearchViewModel_Factory
import com.obrolio.android.apps.features.mrt.MrtStationListUseCase_Factory
import com.obrolio.android.core.CoreTestGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MrtSearchTest {

    private val core = CoreTestGraph.component()

    @Test
    fun stationsPickedForASearchAreMarkedInTheBundledLines() {
        val viewModel = MrtSearchViewModel_Factory.create(
            MrtStationListUseCase_Factory.create { core.mrtRepository },
            { core.coroutineContexts }
        ).get()

        viewModel.fetchMrtStationList(listOf("NS1"))
        val lines = viewModel.mrtStationListLiveData.awaitValue()
        assertEquals(listOf("NS1"), lines.flatMap { it.stations }.filter { it.isSelected }.map { it.id })

        viewModel.setSelection(listOf("NS9"), true)
        // NS1 from the fetch is still selected next to NS9, so setSelection with true adds to what
        // is already chosen.
        assertEquals(setOf("NS1", "NS9"), viewModel.getSelectionList().toSet())
        // Looks stations up by id in the bundled line data, where NS9 must be named Woodlands.
        assertEquals(listOf("Woodlands"), viewModel.searchMrtStationById(listOf("NS9")).map { it.name })
    }
}
