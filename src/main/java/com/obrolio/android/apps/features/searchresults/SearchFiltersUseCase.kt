/*
 * Gets the filter widget models for a search from the widget creator and also exposes its filter
 * prefetch.
 */
package com.obrolio.android.apps.features.searchresults

import com.obrolio.android.apps.features.filter.FilterWidgetCreator
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Filter
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.MarketType

class SearchFiltersUseCase(private val dataSource: FilterWidgetCreator) {
    /**
     * All arguments pass through to the creator unchanged; selectedPropertyTypes is null unless
     * given.
     */
    suspend fun getFilters(marketType: MarketType,
                           listingType: ListingType,
                           pageType: String,
                           filterInitialized :Boolean,
                           savedFilterData: HashMap<String, Any>?,
                           selectedPropertyTypes: String? = null): List<IFilterWidgetModelDelegate> {
        // Any Exception from the creator yields an empty list, so a caller cannot tell a failure
        // from having no filters.
        return try {
            dataSource.getFilterWidgetList(marketType,
                listingType,
                pageType,
                filterInitialized,
                savedFilterData, selectedPropertyTypes)
        } catch (e: Exception) {
            emptyList()
        }
    }

  /**
   * Unlike getFilters, this does not catch exceptions from the prefetch, so they reach the caller.
   */
  suspend fun prefetchFilters(): Filter? {
        return dataSource.preFetchFilters()
    }
}
