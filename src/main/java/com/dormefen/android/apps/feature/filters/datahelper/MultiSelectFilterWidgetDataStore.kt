/*
 * Adapts a multi-select filter widget model to a list UI that works by position. getDataList pulls
 * code and description pairs from the model's serializer and caches them. The selection methods
 * then convert between list positions and codes through that cache. Call getDataList first:
 * otherwise position lookups find nothing or throw.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.dormefen.android.apps.extensions.ellipsisAfter
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiSelectFilterWidgetModel

class MultiSelectFilterWidgetDataStore(private val widgetModel: MultiSelectFilterWidgetModel) : IFilterWidgetBaseDataStore {
    /**
     * Position i in the UI corresponds to dataList[i]. The list is empty until getDataList runs.
     */
    private var dataList: List<Pair<String, String>> = emptyList()

    fun getDataList(): List<String> {
        // The cache is rebuilt on each call. A null description becomes an empty string, and a
        // null serializer gives an empty list.
        dataList = widgetModel
            .dataSerializer
            ?.serialize()
            ?.map { it.code to (it.description ?: "") }
            ?: emptyList()

        return dataList.map { it.second }
    }

    fun setSelection(selectedPositions: Set<Int>) {
        widgetModel
            .selectionDelegate
            ?.setSelectedCodes(selectedPositions.map { dataList[it].first })
    }

    fun getSelection(): Set<Int> = widgetModel
        .selectionDelegate
        ?.selectedCodes
        ?.flatMap { option ->
            val index = dataList.indexOfFirst { it.first == option }
            if (index != -1) {
                setOf(index)
            } else {
                emptySet()
            }
        }
        ?.toSet()
        ?: emptySet()

    fun getCurrentSelection(): Set<Int> = widgetModel
        .selectionDelegate
        ?.currentSelectedCodes
        ?.flatMap { option ->
                val index = dataList.indexOfFirst { it.first == option }
                if (index != -1) {
                    setOf(index)
                } else {
                    emptySet()
                }
            }
        ?.toSet()
        ?: emptySet()

    fun getSelectedTitleLabel(selectedPositions: Set<Int>): String? {
        var label = widgetModel.selectionFormatter?.value?.notSelected ?: widgetModel.title

        val selectedItems = selectedPositions.map { dataList[it].second }

        if (selectedItems.isNotEmpty()) {
            // Without a formatter the label stays as the not-selected text or title
            widgetModel.selectionFormatter?.value?.let { formatter ->
                label = if (formatter.maxDisplayItemCount == null || formatter.maxDisplayItemCount != -1) {
                    // A null max counts as 0, so any selection gives the count text. For example,
                    // with max 2 and 3 items, 3 is formatted into moreThanMaxDisplayItemCount.
                    if (selectedItems.size > formatter.maxDisplayItemCount ?: 0) {
                        String.format(formatter.moreThanMaxDisplayItemCount ?: "%s", selectedItems.size)
                    } else {
                        selectedItems.joinToString(formatter.itemSeparator ?: ",") { item ->
                            String.format(formatter.tillMaxDisplayItemCount ?: "%s", item)
                        }
                    }
                } else {
                    // Every item is joined, then cut by ellipsisAfter at maxTitleLength, or 20 if
                    // that is null.
                    ellipsisAfter(
                        selectedItems.joinToString(formatter.itemSeparator ?: ",") { item ->
                            String.format(formatter.tillMaxDisplayItemCount ?: "%s", item)
                        },
                        formatter.maxTitleLength ?: 20
                    )
                }
            }
        }

        return label
    }

    fun getTitle() = widgetModel.title

    /**
     * Without a formatter this compares against null, so it is false.
     */
    fun isDefaultSelection(currentSelection: String): Boolean = currentSelection == widgetModel.selectionFormatter?.value?.notSelected

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }
}
