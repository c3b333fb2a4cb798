/*
 * Binds a single-select filter model to a list of descriptions shown by position. It caches
 * code/description pairs from getDataList so later selection calls can map positions to codes and
 * back. getDataList must run first; until then setSelection and getSelectedTitleLabel throw
 * IndexOutOfBoundsException, and both selection getters return 0.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.SingleSelectFilterWidgetModel

class SingleSelectFilterWidgetDataStore(private val widgetModel: SingleSelectFilterWidgetModel) :
    IFilterWidgetBaseDataStore {

    private var dataList = listOf<Pair<String, String>>()

    fun getDataList(): List<String> {
        // Each call rebuilds the cache; a null serializer leaves it empty, and a null description
        // becomes an empty string.
        dataList = widgetModel.dataSerializer?.serialize()?.map { dataItem ->
            dataItem.code to (dataItem.description ?: "")
        } ?: listOf()
        return dataList.map { it.second }
    }

    fun setSelection(position: Int) {
        widgetModel.selectionDelegate?.setSelectedCode(dataList[position].first)
    }

    fun getSelection(): Int {
        val selectedCode = widgetModel.selectionDelegate?.selectedCode
        val selectedIndex = dataList.indexOfFirst { it.first == selectedCode }
        return if (selectedIndex != -1) selectedIndex else 0
    }

    fun getCurrentSelection(): Int {
        val selectedCode = widgetModel.selectionDelegate?.currentSelectedCode
        // Same lookup as getSelection but against currentSelectedCode, also defaulting to 0.
        val selectedIndex = dataList.indexOfFirst { it.first == selectedCode }
        return if (selectedIndex != -1) selectedIndex else 0
    }

    fun getSelectedTitleLabel(position: Int): String {
        return dataList[position].second
    }

    fun getTitle(): String {
        return widgetModel.title
    }

    fun isDefaultSelection(currentSelection: String): Boolean {
        return currentSelection == widgetModel.selectionFormatter?.value?.notSelected
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }
}
