/*
 * Serves a sort filter's options as descriptions indexed by position, and stores the selected
 * option's code in the model's selection delegate.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.SortFilterWidgetModel

class SortFilterWidgetDataStore(

  private val widgetModel: SortFilterWidgetModel

) : IFilterWidgetBaseDataStore {

  private var dataList = listOf<Pair<String, String>>()

  fun getDataList(): List<String> {
    // Replaces the cached pairs on every call, so positions used by setSelection refer to the
    // latest serializer output.
    dataList = widgetModel.dataSerializer?.serialize()?.map { Pair(it.code, it.description ?: "") } ?: listOf()
    return dataList.map { it.second }
  }

  fun setSelection(position: Int) {
    widgetModel.selectionDelegate?.setSelectedCode(dataList[position].first)
  }

  fun getSelection(): Int {
    val selectedCode = widgetModel.selectionDelegate?.selectedCode
    val selectedIndex = dataList.indexOfFirst { it.first == selectedCode }
    // An unmatched code yields 0, so the first option appears selected.
    return if (selectedIndex != -1) selectedIndex else 0
  }

  fun getSelectedTitleLabel(position: Int): String {
    getTitle()
    return dataList[position].second
  }

  fun getTitle(): String {
    return widgetModel.title
  }

  override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
    widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
  }
}
