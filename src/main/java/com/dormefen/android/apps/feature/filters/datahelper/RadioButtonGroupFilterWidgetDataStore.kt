/*
 * Maps a single-choice filter model to list positions. getDataList caches the options as code and
 * description pairs and returns the descriptions, and the other methods turn positions into codes
 * and back through that cache. getDataList must therefore run before setSelection or
 * getSelectedTitleLabel, because both index the cache directly.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.RadioButtonGroupFilterWidgetModel

class RadioButtonGroupFilterWidgetDataStore(
    private val widgetModel: RadioButtonGroupFilterWidgetModel
) : IFilterWidgetBaseDataStore {

    private var dataList: List<Pair<String, String>> = listOf()

    fun getDataList(): List<String> {
        dataList = widgetModel.dataSerializer?.serialize()?.map { Pair(it.code, it.description ?: "") } ?: listOf()
        return dataList.map { it.second }
    }

    fun setSelection(i: Int) {
        widgetModel.selectionDelegate?.setSelectedCode(dataList[i].first)
    }

    /**
     * A missing selected code, or one not found in the cached list, falls back to position 0.
     */
    fun getSelection(): Int {
        return widgetModel.selectionDelegate?.selectedCode?.let { selectedCode ->
            dataList.indexOfFirst { it.first == selectedCode }.takeIf { it != -1 }
        } ?: 0
    }

    fun getCurrentSelection(): Int {
        return widgetModel.selectionDelegate?.currentSelectedCode?.let { selectedCode ->
            dataList.indexOfFirst { it.first == selectedCode }.takeIf { it != -1 }
        } ?: 0
    }

    fun getSelectedTitleLabel(i: Int): String {
        return dataList[i].second
    }

    fun getTitle(): String {
        return widgetModel.title
    }

    /**
     * Compares a label with the formatter's not-selected text; with no formatter the result is
     * false.
     */
    fun isDefaultSelection(currentSelection: String): Boolean {
        return currentSelection == widgetModel.selectionFormatter?.value?.notSelected
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }
}
