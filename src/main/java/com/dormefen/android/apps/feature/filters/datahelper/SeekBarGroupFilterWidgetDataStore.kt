/*
 * Adapts a seek-bar group filter model to a view that works by list position. getDataList reads
 * the model's serialized items into code/description pairs, and the selection methods translate
 * between positions and the delegate's codes. getDataList must run before setSelection or
 * getSelectedTitleLabel, because both index into the cached dataList. Until then, both selection
 * getters return 0.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.SeekBarGroupFilterWidgetModel

class SeekBarGroupFilterWidgetDataStore(private val widgetModel: SeekBarGroupFilterWidgetModel) :
  IFilterWidgetBaseDataStore {

  /**
   * Code/description pairs from the last getDataList call; empty until that call.
   */
  private var dataList = listOf<Pair<String, String>>()

  private val titleMap = mapOf(
    "0.5 km" to "0.5 km (6 min)",
    "1 km" to "1 km (12 min)",
    "1.5 km" to "1.5 km (18 min)",
    "2 km" to "2 km (24 min)",
    "2.5 km" to "2.5 km (30 min)",
    "3 km" to "3 km (36 min)",
    "3.5 km" to "3.5 km (42 min)",
    "4 km" to "4 km (48 min)",
    "4.5 km" to "4.5 km (54 min)",
    "5 km" to "5 km (60 min)",
  )

  fun getDataList(): List<String> {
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
    // A code that is not in the list, or a null delegate, falls back to position 0.
    val selectedIndex = dataList.indexOfFirst { it.first == selectedCode }
    return if (selectedIndex != -1) selectedIndex else 0
  }

  fun getCurrentSelection(): Int {
    val selectedCode = widgetModel.selectionDelegate?.currentSelectedCode
    val selectedIndex = dataList.indexOfFirst { it.first == selectedCode }
    return if (selectedIndex != -1) selectedIndex else 0
  }

  fun getSelectedTitleLabel(position: Int): String {
    // A description of "2 km" yields "2 km (24 min)"; one absent from titleMap, such as "6 km", is
    // returned unchanged.
    return titleMap[dataList[position].second] ?: dataList[position].second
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
