/*
 * Adapts a range filter model to Long pairs for the view: option codes are parsed into Longs, and
 * a selection reaches the model's selection delegate as a pair of nullable strings. The value -1
 * stands for an absent bound in both directions, so the view never handles null. Labels come from
 * the model's selection formatter, and prepareNetworkMap passes request building to the model's
 * network serializer.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.PreFixRangeFilterWidgetModel

class PreFixRangeFilterWidgetDataStore(
    private val widgetModel: PreFixRangeFilterWidgetModel
) : IFilterWidgetBaseDataStore {

    /**
     * Filled by getDataList and keyed by the parsed code, which is null when the code is not
     * numeric; a repeated key keeps the last pair.
     */
    private var mapOfPair: MutableMap<Long?, Pair<Long, String>> = mutableMapOf()

    fun getDataList(): List<Pair<Long, String>> {
        // A non-numeric code becomes -1 and a missing description becomes an empty string, so code
        // "500" with no description gives (500, "").
        return widgetModel.dataSerializer?.serialize()
            ?.map { it.code.toLongOrNull().let { item -> Pair(item ?: -1L, it.description ?: "").also { pair -> mapOfPair[item] = pair } } }
            ?: listOf()
    }

    fun setSelection(selectionPair: Pair<Long, Long>) {
        widgetModel.selectionDelegate?.setSelectedCode(
            Pair(
                if (selectionPair.first == -1L) null else selectionPair.first.toString(),
                if (selectionPair.second == -1L) null else selectionPair.second.toString()
            ))
    }

    fun getSelection(): Pair<Long, Long> {
        // Each null or non-numeric side of the delegate's selected code maps to -1;
        // getCurrentSelection does the same for currentSelectedCode.
        val pair = widgetModel.selectionDelegate?.selectedCode?.let { Pair(it.first?.toLongOrNull() ?: -1L, it.second?.toLongOrNull() ?: -1L) }

        return pair ?: Pair(-1L, -1L)
    }

    fun getCurrentSelection(): Pair<Long, Long> {
        val pair = widgetModel.selectionDelegate?.currentSelectedCode?.let { Pair(it.first?.toLongOrNull() ?: -1L, it.second?.toLongOrNull() ?: -1L) }

        return pair ?: Pair(-1L, -1L)
    }

    fun getUnit(): String? {
        return widgetModel.getUnit()
    }

    fun getSelectedTitleLabel(selectedRange: Pair<Long, Long>): String? {
        var title = widgetModel.selectionFormatter?.value?.notSelected ?: getTitle()
        // Example: (100, -1) uses the minimum-only format, giving "100" by default, while (-1, -1)
        // keeps the not-selected text, or the title when there is none.
        if (widgetModel.selectionFormatter != null && (selectedRange.first >= 0 || selectedRange.second >= 0)) {
            title = if (selectedRange.first >= 0 && selectedRange.second >= 0)
                String.format(widgetModel.selectionFormatter?.value?.minMax?.bothValuesSelected ?: "%s - %s", selectedRange.first, selectedRange.second)
            else if (selectedRange.second < 0)
                String.format(widgetModel.selectionFormatter?.value?.minMax?.onlyMinimumSelected ?: "%s", selectedRange.first)
            else
                String.format(widgetModel.selectionFormatter?.value?.minMax?.onlyMaximumSelected ?: "%s", selectedRange.second)
        }

        return title
    }

    fun getTitle(): String {
        return widgetModel.title
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }

    fun setIsValid(b: Boolean) { widgetModel.setIsValidInput(b) }

    fun isValid(): Boolean = widgetModel.isValidInput()
}
