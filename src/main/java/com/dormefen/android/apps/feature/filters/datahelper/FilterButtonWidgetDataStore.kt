/*
 * Exposes a filter button model's title. Its network step adds nothing, leaving the passed map
 * unchanged.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.FilterButtonWidgetModel

class FilterButtonWidgetDataStore(private val widgetModel: FilterButtonWidgetModel) :
    IFilterWidgetBaseDataStore {

    fun getTitle(): String? {
        return widgetModel.title
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
    }
}
