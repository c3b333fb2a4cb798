/*
 * Builds the search-filter use case by hand from Dagger's generated factories, on the core test
 * graph's filter repository, and checks the widgets it returns. The tests cover their identifiers
 * and order for a market and listing type, how one widget's selection hides another, what each
 * widget's networkSerializer writes into a shared request map, and how a previous request map is
 * read back into selections. Selections are made through the delegates' setSelectedCode, and
 * requests are built by letting every serializer write into one HashMap.
 */
package com.obrolio.android.apps

import com.obrolio.android.apps.features.filter.FilterWidgetCreator_Factory
import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory_Factory
import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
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

@RunWith(RobolectricTestRunner::class)
class FilterWidgetsTest {

    private val core = CoreTestGraph.component()

    /**
     * The repository goes in as a provider lambda and is read from the core graph when the creator
     * asks for it; get() builds one use case that all three tests share.
     */
    private val useCase = SearchFiltersUseCase_Factory.create(
        FilterWidgetCreator_Factory.create(
            { core.filterRepository },
            FilterWidgetFactoryHelper_Factory.create(),
            FilterWidgetFactory_Factory.create(FilterNetworkSerializerFactory_Factory.create(), FilterDataSerializerFactory_Factory.create())
        )
    ).get()

    @Test
    fun rentQuickFiltersFromTheBundledConfigWriteTheRequestParams() = runBlocking {
        // With no previous request (null), the six identifiers come from the bundled config in
        // this order.
        val widgets = useCase.getFilters(MarketType.RESIDENTIAL, ListingType.RENT, "en", true, null)
        assertEquals(listOf("sortBy", "QFResRentalType", "propertyTypeResidential", "priceRent", "bedrooms", "filterButton"), widgets.map { it.identifier })
        val bedrooms = widgets.first { it.identifier == "bedrooms" }
        assertFalse(bedrooms.isHidden)

        // A room rental hides the bedrooms widget, which then writes nothing
        (widgets.first { it.identifier == "QFResRentalType" }.selectionDelegate as ISingleValueSelectionDelegate).setSelectedCode("-1")
        (widgets.first { it.identifier == "priceRent" }.selectionDelegate as IRangeSelectionDelegate).setSelectedCode("1000" to "3000")
        // The same bedrooms object is checked again, so the hide happens on the existing widget
        // rather than a rebuilt list.
        assertTrue(bedrooms.isHidden)

        val request = HashMap<String, Any>()
        // Widgets without a serializer write nothing; the others add to or remove from the one
        // map.
        widgets.forEach { it.networkSerializer?.prepareNetworkMap(request) }
        // The room choice "-1" is written as maxbed -1 and the price strings as Ints 1000 and
        // 3000; beds stays out because the hidden bedrooms widget writes nothing.
        assertEquals(-1, request["maxbed"])
        assertEquals(1000, request["minprice"])
        assertEquals(3000, request["maxprice"])
        assertFalse(request.containsKey("beds"))
        // The two counts are one for the rental type and one for the price range; hidden bedrooms
        // adds none.
        assertEquals(2, widgets.sumOf { it.selectionDelegate?.selectedFilterCount ?: 0 })
    }

    @Test
    fun aPreviousSelectionIsRestoredIntoTheMoreFilters() = runBlocking {
        // The earlier request as params: an Int minimum price and tenure as comma-joined codes.
        val previous = hashMapOf<String, Any>("minprice" to 500000, "tenure" to "F,L99")
        // The last argument names the widget the more-filters list opens at: it comes first and is
        // the only expanded one.
        val widgets = useCase.getFilters(MarketType.RESIDENTIAL, ListingType.SALE, "en", false, previous, "propertyTypeResidential")

        assertEquals(listOf("propertyTypeResidential", "priceSale", "bedrooms", "floorSize", "tenure"), widgets.map { it.identifier })
        // 500000 comes back as the string "500000", with a null maximum since the map has no
        // maxprice.
        assertEquals("500000" to null, (widgets.first { it.identifier == "priceSale" }.selectionDelegate as IRangeSelectionDelegate).selectedCode)
        // Two tenure codes still count as one selected filter.
        assertEquals(1, widgets.first { it.identifier == "tenure" }.selectionDelegate?.selectedFilterCount)
        assertEquals(listOf("propertyTypeResidential"), widgets.filter { it.isExpanded }.map { it.identifier })
    }

    @Test
    fun aMinOnlyPriceRangeLeavesTheMaxOutOfTheRequest() = runBlocking {
        val price = useCase.getFilters(MarketType.RESIDENTIAL, ListingType.RENT, "en", true, null).first { it.identifier == "priceRent" }
        val request = hashMapOf<String, Any>("maxprice" to 3000)
        (price.selectionDelegate as IRangeSelectionDelegate).setSelectedCode("1000" to null)

        price.networkSerializer?.prepareNetworkMap(request)
        // The serializer clears the stale maxprice 3000, so a min-only range leaves just minprice.
        assertEquals(mapOf("minprice" to 1000), request)
    }
}
