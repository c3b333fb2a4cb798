/*
 * Turns a switch-list filter model into position-based lists for a UI and maps them back to codes.
 * getDataList caches (code, description) pairs and returns the descriptions. Every other method
 * reads a Boolean list by position against that cache, so getDataList must run first. Before it
 * runs, the selection getters return empty lists.
 */
package com.dormefen.android.apps.feature.filters.datahelper

import com.dormefen.android.apps.extensions.ellipsisAfter
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SwitchListFilterWidgetModel

class SwitchGroupFilterWidgetDataStore(private val widgetModel: SwitchListFilterWidgetModel,) : IFilterWidgetBaseDataStore {

    private var dataList: List<Pair<String, String>> = emptyList()

    fun getDataList(): List<String> {
        // A missing serializer gives an empty list, and a null description becomes an empty
        // string, so every entry keeps its position.
        val dataSet = widgetModel.dataSerializer?.serialize()?.mapTo(arrayListOf())
        {
            it.code to (it.description ?: "")
        } ?: emptyList()

        // This cache is what lets later Boolean lists line up with codes. Calling getDataList
        // again replaces it.
        this.dataList = dataSet

        return dataSet.map {
            it.second
        }
    }

    fun setSelection(selection: List<Boolean>) {
        // Example: with cached codes a, b, c, the selection [true, false, true] becomes the codes
        // [a, c]. A true past the end of the cache throws IndexOutOfBoundsException.
        val newModel = selection.mapIndexedNotNull { index, isSelected ->
            if(isSelected) {
                dataList[index].first
            } else {
                null
            }
        }

        widgetModel.selectionDelegate?.setSelectedCodes(newModel)
    }

    fun getSelection(): List<Boolean> {
        // This reads the delegate's selectedCodes. A code missing from the cache is ignored, and a
        // missing delegate gives all false.
        val currSelection = Array(dataList.size) { false }
        // Only the first entry carrying a selected code is marked
        widgetModel.selectionDelegate?.selectedCodes?.forEach { code ->
            val index = dataList.indexOfFirst { it.first == code }
            if (index != -1) {
                currSelection[index] = true
            }
        }
        return currSelection.toList()
    }

    fun getCurrentSelection(): List<Boolean> {
        // This is the same as getSelection, except that it reads currentSelectedCodes instead of
        // selectedCodes.
        val currSelection = Array(dataList.size) { false }
        // Only the first entry carrying a selected code is marked
        widgetModel.selectionDelegate?.currentSelectedCodes?.forEach { code ->
            val index = dataList.indexOfFirst { it.first == code }
            if (index != -1) {
                currSelection[index] = true
            }
        }
        return currSelection.toList()
    }

    fun getSelectedTitleLabel(selection: List<Boolean>): String? {
        // This default is kept when nothing is selected or no formatter exists: the formatter's
        // notSelected text, otherwise the title.
        var selectedTitle = widgetModel.selectionFormatter?.value?.notSelected ?: getTitle()
        val dataSet = ArrayList<String>()

        selection.forEachIndexed { index, selected ->
            if(selected) {
                dataSet.add(dataList[index].second)
            }
        }

        if(dataSet.isNotEmpty()) {
            widgetModel.selectionFormatter?.value?.let { value ->
                selectedTitle = when (value.maxDisplayItemCount) {
                    -1 -> {
                        // A limit of -1 means there is no item cap. All names are joined and then
                        // shortened by ellipsisAfter to maxTitleLength, or 20 when that is null.
                        val str = dataSet.joinToString(separator = value.itemSeparator ?: ",") {
                            String.format(
                                value.tillMaxDisplayItemCount ?: "%s",
                                it,
                            )
                        }
                        str.ellipsisAfter(value.maxTitleLength ?: 20)
                    }

                    else -> {
                        // Example: with a limit of 2 and three selected, the count form is
                        // formatted with 3. A null limit counts as 0, so any selection uses the
                        // count form.
                        if (dataSet.size <= (value.maxDisplayItemCount ?: 0)) {
                            dataSet.joinToString(
                                separator = value.itemSeparator
                                    ?: ","
                            ) {
                                String.format(
                                    value.tillMaxDisplayItemCount
                                        ?: "%s",
                                    it,
                                )
                            }
                        } else {
                            String.format(
                                value.moreThanMaxDisplayItemCount ?: "%s",
                                dataSet.size
                            )
                        }
                    }
                }
            }
        }


        return selectedTitle
    }

    fun getTitle(): String? = widgetModel.title

    /**
     * Request parameters come only from the model's network serializer; without one, the map is
     * left unchanged.
     */
    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        widgetModel.networkSerializer?.prepareNetworkMap(mapToLoad)
    }
}
