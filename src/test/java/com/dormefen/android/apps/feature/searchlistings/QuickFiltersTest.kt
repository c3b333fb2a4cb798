package com.dormefen.android.apps.feature.searchlistings

import android.view.ContextThemeWrapper
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.IFilterWidgetBaseDataStore
import com.dormefen.android.apps.widget.MinMaxWidget
import com.dormefen.android.apps.widget.QuickFilterChip
import com.dormefen.android.apps.widget.QuickFilterLayout
import com.google.android.material.chip.ChipGroup
import com.obrolio.android.apps.features.filter.FilterWidgetCreator_Factory
import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory_Factory
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory_Factory
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper_Factory
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory_Factory
import com.obrolio.android.apps.features.searchresults.SearchFiltersUseCase_Factory
import com.obrolio.android.core.CoreTestGraph
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.MarketType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The quick-filter row above the search results: a chip applied in its panel becomes request
 * parameters of the search, and the chip and the filter button show what is applied.
 */
@RunWith(RobolectricTestRunner::class)
class QuickFiltersTest {

    private val core = CoreTestGraph.component()

    private val useCase = SearchFiltersUseCase_Factory.create(
        FilterWidgetCreator_Factory.create(
            { core.filterRepository },
            FilterWidgetFactoryHelper_Factory.create(),
            FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create())
        )
    ).get()

    @Test
    fun aPriceAppliedFromItsChipBecomesTheSearchRangeAndLabelsTheChips() = runBlocking {
        val quickFilters = useCase.getFilters(MarketType.RESIDENTIAL, ListingType.RENT, "en", true, null)
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ObroLio)
        val layout = QuickFilterLayout(context)
        val factory = QuickFilterFactory()
        // As the results screen does, an applied chip's store writes its parameters into the request
        val request = HashMap<String, Any>()
        val onApply = { store: IFilterWidgetBaseDataStore -> store.prepareNetworkMap(request) }
        val appliedCount = { quickFilters.sumOf { it.selectionDelegate?.selectedFilterCount ?: 0 } }
        quickFilters.forEach { filter -> factory.create(layout, filter, onApply, {}, appliedCount) }
        val countBefore = appliedCount()
        val chips = layout.findViewById<ChipGroup>(R.id.widgetChipGroup)
        val chip = (0 until chips.childCount).map { chips.getChildAt(it) as QuickFilterChip }
        val priceChip = chip.first { it.text == "Monthly Rent" }
        assertFalse(priceChip.isActive)

        priceChip.performClick()
        val panel = layout.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.widgetContainer)
        (panel.getChildAt(0) as MinMaxWidget).setSelection(1000L to 3000L)
        layout.findViewById<android.view.View>(R.id.widgetBtnApply).performClick()

        assertEquals("S$1000 - S$3000", priceChip.text.toString())
        assertTrue(priceChip.isActive)
        assertEquals(1000, request["minprice"])
        assertEquals(3000, request["maxprice"])
        // The filter button now shows how many filters are applied, the price among them
        assertEquals((countBefore + 1).toString(), chip.last().text.toString())
    }
}
