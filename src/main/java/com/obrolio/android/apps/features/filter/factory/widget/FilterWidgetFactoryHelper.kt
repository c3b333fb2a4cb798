/*
 * Looks up filter tab contents and widgets in a FilterConfig. Quick filters and more filters
 * follow the same two-step path: find the tab entry for the listing type in the market's list,
 * then find the tab item with that entry's key and return its values. If either step finds
 * nothing, the result is null.
 */
package com.obrolio.android.apps.features.filter.factory.widget

import com.obrolio.android.core.entity.FilterConfig
import com.obrolio.android.core.entity.FilterWidget
import com.obrolio.android.core.entity.ListingType
import com.obrolio.android.core.entity.MarketType

class FilterWidgetFactoryHelper {

    fun getQuickFilters(config: FilterConfig, marketType: MarketType, listingType: ListingType): ArrayList<String>? {
        return when (marketType) {
            MarketType.COMMERCIAL -> {
                // Both lookups use find, so with duplicate ids or keys the first match wins; a
                // missing listing type or tab key returns null, not an empty list.
                val filterTabs = config.quickFilter.commercial.find { it.id == listingType }
                filterTabs ?: return null
                val tabItem = config.tabItems.find { it.key == filterTabs.key }
                tabItem ?: return null
                tabItem.values
            }
            MarketType.RESIDENTIAL -> {
                val filterTabs = config.quickFilter.residential.find { it.id == listingType }
                filterTabs ?: return null
                val tabItem = config.tabItems.find { it.key == filterTabs.key }
                tabItem ?: return null
                tabItem.values
            }
        }
    }

    /**
     * Same two-step lookup as getQuickFilters, but the tab entries come from config.layout instead
     * of config.quickFilter.
     */
    fun getMoreFilters(config: FilterConfig, marketType: MarketType, listingType: ListingType): ArrayList<String>? {
        return when (marketType) {
            MarketType.COMMERCIAL -> {
                val filterTabs = config.layout.commercial.find { it.id == listingType }
                filterTabs ?: return null
                val tabItem = config.tabItems.find { it.key == filterTabs.key }
                tabItem ?: return null
                tabItem.values
            }
            MarketType.RESIDENTIAL -> {
                val filterTabs = config.layout.residential.find { it.id == listingType }
                filterTabs ?: return null
                val tabItem = config.tabItems.find { it.key == filterTabs.key }
                tabItem ?: return null
                tabItem.values
            }
        }
    }

    /**
     * Returns null when no widget has this id.
     */
    fun getWidgetForKey(config: FilterConfig, widgetId: String): FilterWidget? {
        return config.widgets.find { it.id == widgetId }
    }
}
