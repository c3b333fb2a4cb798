/*
 * Groups the quick-filter layout, the main layout, tab items and widgets into one value object.
 * Equality and hashing walk the same four fields in the same order.
 */
package com.obrolio.android.core.entity

class FilterConfig(
    val quickFilter: FilterLayout,
    val layout: FilterLayout,
    val tabItems: List<TabItem>,
    val widgets: List<FilterWidget>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterConfig) return false

        if (quickFilter != other.quickFilter) return false
        if (layout != other.layout) return false
        if (tabItems != other.tabItems) return false
        if (widgets != other.widgets) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next hash. The same field
     * hashes placed in another order therefore usually give a different result.
     */
    override fun hashCode(): Int {
        var result = quickFilter.hashCode()
        result = 31 * result + layout.hashCode()
        result = 31 * result + tabItems.hashCode()
        result = 31 * result + widgets.hashCode()
        return result
    }

    override fun toString(): String {
        return "FilterConfig(quickFilter=$quickFilter, layout=$layout, tabItems=$tabItems, widgets=$widgets)"
    }
}
