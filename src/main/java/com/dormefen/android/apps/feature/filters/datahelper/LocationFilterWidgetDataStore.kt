/*
 * Wraps a location filter model much like the free-text store. A single code is set through the
 * selection delegate, and setting null clears it. getCurrentSelection reads the delegate's current
 * value, while the title and network parameters come from the model.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.LocationFilterWidgetModel

class LocationFilterWidgetDataStore(private val widgetModel: LocationFilterWidgetModel) :
    IFilterWidgetBaseDataStore {

    fun setSelection(freeText: String) {
        widgetModel.selectionDelegate?.setSelectedCode(freeText)
    }

    fun getCurrentSelection(): String? {
        return widgetModel.selectionDelegate?.currentSelectedCode
    }

    fun getTitle(): String? {
        return widgetModel.title
    }

    fun clearSelection() {
        widgetModel.selectionDelegate?.setSelectedCode(null)
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }
}
