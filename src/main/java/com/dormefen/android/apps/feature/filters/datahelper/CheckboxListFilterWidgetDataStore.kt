/*
 * Adapts a checkbox-list filter model to a position-based UI. getDataList caches (code,
 * description) pairs from the model's serializer and returns the descriptions. The selection
 * methods translate between per-row Boolean flags and the model's code lists, by position in that
 * cache, so getDataList must run before them. A summary label is built from the flagged rows, and
 * network parameters are delegated to the model.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.dormefen.android.apps.extensions.ellipsisAfter
import com.obrolio.android.apps.features.filter.factory.widget.implementation.CheckBoxListFilterWidgetModel

class CheckboxListFilterWidgetDataStore(private val widgetModel: CheckBoxListFilterWidgetModel) :
    IFilterWidgetBaseDataStore {
    /**
     * Cached (code, description) pairs. A row's index here is the position used by every Boolean
     * list below.
     */
    private var dataList: List<Pair<String, String>> = listOf()

    /**
     * Rebuilds the cache on each call. A null serializer or result gives an empty list, and a null
     * description becomes an empty string.
     */
    fun getDataList(): List<String> {
        dataList = widgetModel.dataSerializer
            ?.serialize()
            ?.map {
                Pair(it.code, it.description ?: "")
            }
            .orEmpty()

        return dataList.map { it.second }
    }

    /**
     * Flags are matched to dataList by index, so the list must not be longer than dataList. The
     * collected codes replace the delegate's selection.
     */
    fun setSelection(selectedPositions: List<Boolean>) {
        val selections = mutableListOf<String>()
        selectedPositions.forEachIndexed { index, isSelected ->
            if (isSelected) {
                selections.add(dataList[index].first)
            }
        }

        widgetModel.selectionDelegate?.setSelectedCodes(selections)
    }

    /**
     * Marks each row whose code appears in the delegate's selectedCodes. Codes not found in
     * dataList are skipped, and where codes repeat only the first matching row is marked.
     */
    fun getSelection(): List<Boolean> {
        val result = Array(dataList.size) { false }
        widgetModel.selectionDelegate?.selectedCodes?.forEach {
            val index = dataList.indexOfFirst { pair ->
                pair.first == it
            }

            if (index != -1) {
                result[index] = true
            }
        }

        return result.toList()
    }

    /**
     * Same code-to-row mapping as getSelection, but over currentSelectedCodes.
     */
    fun getCurrentSelection(): List<Boolean> {
        val result = Array(dataList.size) { false }
        widgetModel.selectionDelegate?.currentSelectedCodes?.forEach {
            val index = dataList.indexOfFirst { pair ->
                pair.first == it
            }

            if (index != -1) {
                result[index] = true
            }
        }

        return result.toList()
    }

    fun getSelectedTitleLabel(selectedPositions: List<Boolean>): String? {
        // Returned when no row is flagged or the formatter has no value: the notSelected text,
        // else the title.
        val selectedLabel = widgetModel.selectionFormatter?.value?.notSelected ?: getTitle()

        val displayData = mutableListOf<String>()
        selectedPositions.forEachIndexed { index, isSelected ->
            if (isSelected) {
                displayData.add(dataList[index].second)
            }
        }

        if (displayData.isNotEmpty()) {
            val format = widgetModel.selectionFormatter
            val displayDataText = format?.value
            if (displayDataText != null) {
                // A limit of -1 means no item limit: every description is formatted and joined,
                // e.g. Red and Blue give "Red,Blue" with the default separator. The result is then
                // passed through ellipsisAfter with maxTitleLength, or 20 when that is unset.
                val fullDataText = if (displayDataText.maxDisplayItemCount == -1) {
                    val fullTitle = displayData.joinToString(
                        separator = displayDataText.itemSeparator ?: ","
                    ) {
                        String.format(displayDataText.tillMaxDisplayItemCount ?: "%s", it)
                    }
                    fullTitle.ellipsisAfter(displayDataText.maxTitleLength ?: 20)
                } else {
                    // With a limit of 2, two picks are joined in full, while three give
                    // moreThanMaxDisplayItemCount formatted with 3. A null limit counts as 0, so
                    // any selection takes the count branch.
                    if (displayData.size <= displayDataText.maxDisplayItemCount ?: 0) {
                        displayData.joinToString(
                            separator = displayDataText.itemSeparator ?: ","
                        ) {
                            String.format(displayDataText.tillMaxDisplayItemCount ?: "%s", it)
                        }
                    } else {
                        String.format(displayDataText.moreThanMaxDisplayItemCount ?: "%s", displayData.size)
                    }
                }

                return fullDataText
            }
        }

        return selectedLabel
    }

    fun getTitle(): String? {
        return widgetModel.title
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }

    /**
     * Always false when the formatter has no notSelected text, since currentSelection is non-null.
     */
    fun isDefaultSelection(currentSelection: String): Boolean {
        return currentSelection == widgetModel.selectionFormatter?.value?.notSelected
    }
}
