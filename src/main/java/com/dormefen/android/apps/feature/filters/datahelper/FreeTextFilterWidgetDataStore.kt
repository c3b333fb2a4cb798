/*
 * Wraps a free-text filter model, passing a single text value to and from its selection delegate,
 * where setting null clears it. The label text comes from the model's formatter, and network
 * parameters are delegated to the model's serializer.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.FreeTextFilterWidgetModel

class FreeTextFilterWidgetDataStore(private val widgetModel: FreeTextFilterWidgetModel) :
    IFilterWidgetBaseDataStore {

    fun setSelection(freeText: String) {
        widgetModel.selectionDelegate?.setSelectedCode(freeText)
    }

    fun getSelection(): String? {
        return widgetModel.selectionDelegate?.selectedCode
    }

    fun getCurrentSelection(): String? {
        return widgetModel.selectionDelegate?.currentSelectedCode
    }

    /**
     * Returns the formatter's tillMaxDisplayItemCount text unchanged for any non-empty selection,
     * and null for null or empty input.
     */
    fun getSelectedTitleLabel(currentSelection: String?): String? {
        var selectedLabel: String? = null

        if (!currentSelection.isNullOrEmpty()) {
            selectedLabel = widgetModel.selectionFormatter?.value?.tillMaxDisplayItemCount
        }

        return selectedLabel
    }

    fun clearSelection() {
        widgetModel.selectionDelegate?.setSelectedCode(null)
    }

    fun getTitle(): String? {
        return widgetModel.title
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }
}
