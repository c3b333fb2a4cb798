/*
 * Drives a min/max range filter whose bounds are numeric codes, using -1L for a missing bound.
 * getDataList turns the model's items into (number, description) pairs, and setSelection and the
 * selection getters convert between Long pairs and the delegate's nullable string codes.
 * getSelectedTitleLabel renders a range with format strings from the model's selection formatter.
 * Input validity is only stored on and read from the model.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.obrolio.android.apps.features.filter.factory.widget.implementation.PostFixRangeFilterWidgetModel

class SuffixRangeFilterWidgetDataStore(
    private val widgetModel: PostFixRangeFilterWidgetModel
) : IFilterWidgetBaseDataStore {

    fun setIsValid(isValid: Boolean) {
        widgetModel.setIsValidInput(isValid)
    }

    fun isValid(): Boolean {
        return widgetModel.isValidInput()
    }

    private var mapOfPair = mutableMapOf<Long?, Pair<Long, String>>()

    fun getDataList(): List<Pair<Long, String>> {
        // Codes that are not whole numbers become -1L. Each pair is also recorded in mapOfPair
        // under its parsed code, and a later duplicate overwrites an earlier one.
        return widgetModel.dataSerializer?.serialize()?.map { dataItem ->
            Pair(
                dataItem.code.toLongOrNull() ?: -1L,
                dataItem.description ?: ""
            ).also { pair -> mapOfPair[dataItem.code.toLongOrNull()] = pair }
        } ?: emptyList()
    }

    fun setSelection(selectionPair: Pair<Long, Long>) {
        // -1 marks an unselected bound
        widgetModel.selectionDelegate?.setSelectedCode(
            Pair(
                selectionPair.first.takeIf { code -> code != -1L }?.toString(),
                selectionPair.second.takeIf { code -> code != -1L }?.toString()
            )
        )
    }

    fun getSelection(): Pair<Long, Long> {
        val selectedCode = widgetModel.selectionDelegate?.selectedCode
        val first = selectedCode?.first
        val second = selectedCode?.second

        // A missing or unparsable bound reads as -1L, matching the null that setSelection writes
        // for -1.
        return Pair(first?.toLongOrNull() ?: -1L, second?.toLongOrNull() ?: -1L)
    }

    fun getCurrentSelection(): Pair<Long, Long> {
        val selectedCode = widgetModel.selectionDelegate?.currentSelectedCode
        val first = selectedCode?.first
        val second = selectedCode?.second

        return Pair(first?.toLongOrNull() ?: -1L, second?.toLongOrNull() ?: -1L)
    }

    fun getUnit(): String? {
        return widgetModel.getUnit()
    }

    fun getSelectedTitleLabel(selectedRange: Pair<Long, Long>): String {

        // Starts from the not-selected text, or from the widget title when none is configured;
        // this is also the result when no formatter exists.
        var selectedTitle: String = widgetModel.selectionFormatter?.value?.notSelected ?: getTitle()

        val selectionFormatter = widgetModel.selectionFormatter ?: return selectedTitle

        // With both bounds negative, e.g. (-1, -1), the range counts as unselected.
        if (selectedRange.first < ZERO && selectedRange.second < ZERO) {
            return selectedTitle
        }

        // Without custom patterns, (100, 500) renders as "100 - 500". (100, -1) renders as "100"
        // through the minimum-only pattern, and (-1, 500) as "500" through the maximum-only
        // pattern.
        selectedTitle = if (selectedRange.first >= ZERO && selectedRange.second >= ZERO) {
            String.format(
                selectionFormatter.value?.minMax?.bothValuesSelected ?: "%s - %s",
                selectedRange.first,
                selectedRange.second
            )
        } else if (selectedRange.second < ZERO) {
            String.format(selectionFormatter.value?.minMax?.onlyMinimumSelected ?: "%s", selectedRange.first)
        } else {
            String.format(selectionFormatter.value?.minMax?.onlyMaximumSelected ?: "%s", selectedRange.second)
        }

        return selectedTitle
    }

    fun getTitle(): String {
        return widgetModel.title
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }

    companion object {
        const val ZERO = 0
    }
}
