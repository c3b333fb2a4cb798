/*
 * Builds the widget models for a market and listing type from a filter configuration fetched
 * through the data source. The helper supplies the quick-filter or more-filter widget keys, and
 * each key is resolved to a widget. Each widget is built depth-first, so the widgets it impacts
 * are created first and handed to the factory with it. A map that lasts for one call shares each
 * model built within that call. Afterwards the expanded state and any previous selection are
 * applied to the top-level models.
 */
package com.obrolio.android.apps.features.filter

import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactory
import com.obrolio.android.apps.features.filter.factory.widget.FilterWidgetFactoryHelper
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.data.filter.IFilterDataSource
import com.obrolio.android.core.entity.Filter
import com.obrolio.android.core.entity.FilterConfig
import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.FilterWidget
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.MarketType

class FilterWidgetCreator(
    private val dataSource: IFilterDataSource,
    private val helper: FilterWidgetFactoryHelper,
    private val widgetFactory: FilterWidgetFactory
) {
    /**
     * Cached configuration, set on the first non-null fetch and never reset in this class;
     * preFetchFilters fetches without storing here.
     */
    private var filter: Filter? = null

    suspend fun preFetchFilters(): Filter? {
        return dataSource.getFilter()
    }

    suspend fun getFilterWidgetList(
            marketType: MarketType,
            listingType: ListingType,
            countryId: String,
            isQuickFilter: Boolean,
            previousSelection: HashMap<String, Any>?,
            expandedFilterKey: String?): List<IFilterWidgetModelDelegate> {
        // While the fetch keeps returning null, every call retries it.
        if (filter == null) {
            filter = dataSource.getFilter()
        }
        filter?.also {
            val createdWidgets = mutableMapOf<String, IFilterWidgetModelDelegate>()
            val configData = it.configData
            val widgetIds = if (isQuickFilter) {
                helper.getQuickFilters(configData, marketType, listingType)
            } else {
                helper.getMoreFilters(configData, marketType, listingType)
            }
            // Keys the helper cannot resolve to a widget are dropped, so the list may be shorter
            // than widgetIds.
            val list = widgetIds?.mapNotNull { widgetKey ->
                val theWidget = helper.getWidgetForKey(it.configData, widgetKey)
                theWidget?.let { widget ->
                    createFilterWidget(createdWidgets, widget, it.configData, it.reference, countryId)
                }
            }
            // Cleared so the next call builds fresh models instead of reusing this call's
            // instances.
            createdWidgets.clear()
            list?.let { nonNullList ->
                if (expandedFilterKey != null) {
                    for (widgetModel in nonNullList) {
                        // Only expandable widgets change: the one whose identifier matches is
                        // expanded and the others collapse. With a null key, states stay as the
                        // factory made them.
                        if (widgetModel.isExpandable) {
                            widgetModel.setExpanded(widgetModel.identifier == expandedFilterKey)
                        }
                    }
                }
            }
            // Each widget's selection delegate receives the whole map, and widgets without a
            // delegate are skipped.
            previousSelection?.let { selectionMap ->
                list?.forEach { widgetModel ->
                    widgetModel.selectionDelegate?.setSelectionFromMap(selectionMap)
                }
            }
            // A null list means the helper gave no id list for this market and listing type.
            return list ?: emptyList()
        }
        // Reached only when the data source yields no filter.
        return emptyList()
    }

    private fun createFilterWidget(createdMap: MutableMap<String, IFilterWidgetModelDelegate>,
                                   theWidget: FilterWidget,
                                   theConfigData: FilterConfig,
                                   filterReferenceData: List<FilterReferenceData>,
                                   countryId: String): IFilterWidgetModelDelegate {
        // A widget impacted by several others is built once, and that same instance is shared.
        if (createdMap.containsKey(theWidget.id)) {
            // widget already exists
            return createdMap[theWidget.id]!!
        }
        // For example, if A impacts B and C, then B and C are created and cached first, and A is
        // created with [B, C]. Impacted ids with no widget are skipped.
        val impactedList = theWidget.impactedWidget?.mapNotNull {
            val impactedWidget = helper.getWidgetForKey(theConfigData, it)
            if (impactedWidget != null) {
                // widget exists, now check if the widget has impacting widgets itself
                createFilterWidget(createdMap, impactedWidget, theConfigData, filterReferenceData, countryId)
            } else {
                null
            }
        } ?: emptyList()
        val filterWidgetModel = widgetFactory.create(theWidget, impactedList, filterReferenceData, countryId)
        // Stored only after its impacted widgets are built.
        createdMap[theWidget.id] = filterWidgetModel
        return filterWidgetModel
    }
}
