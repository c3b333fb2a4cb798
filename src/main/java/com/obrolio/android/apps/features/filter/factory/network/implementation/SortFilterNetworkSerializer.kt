/*
 * Turns one sort choice code into "sort" and "order" request params, and reads such params back
 * into a code. A code chosen through setSelectedCode is kept as pending in currentSelection, and
 * prepareNetworkMap commits it to selection, which is what selectedCode reports. SortEnum holds
 * the link between codes, sort fields and directions, and works in both directions. Impacted
 * widget models are notified only by setSelectedCode, and only when the code maps to real sort
 * params.
 */
package com.obrolio.android.apps.features.filter.factory.network.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Network

class SortFilterNetworkSerializer(private val widgetId: String,
        network: Network,
        private val impactedWidgetModels: List<IFilterWidgetModelDelegate>) : ISingleFilterNetworkSerializerDelegate, ISingleValueSelectionDelegate {

    /**
     * Pending code: written by setSelectedCode and clearSelection, and read through
     * currentSelectedCode.
     */
    private var currentSelection: String? = null
    /**
     * Committed code: only setSelection writes it, so it catches up with the pending code when
     * prepareNetworkMap or setSelectionFromMap runs.
     */
    private var selection: String? = null

    private val sortKey = "sort"
    private val orderKey = "order"

    private fun setSelection(currentSelection: String?) {
        this.currentSelection = currentSelection
        selection = currentSelection
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        // Commits the pending code first, so a choice made through setSelectedCode reaches the
        // request only at this point.
        setSelection(currentSelection)
        // "default", null or an unknown code gives no map, so nothing is put. Any earlier
        // sort/order entries are removed from mapToLoad first.
        mapToLoad.remove(sortKey)
        mapToLoad.remove(orderKey)
        selection?.let { getNetworkParams(selection!!) }?.let {
            mapToLoad.putAll(it)
        }
    }

    fun getNetworkParams(single: String): Map<String, Any>? {
        return createMapForSelection(single)
    }

    override val selectedCode: String? get() {
        return selection
    }

    override fun setSelectedCode(currentSelection: String?, map: HashMap<String, Any>?) {
        // An unknown code or "default" gives null here, so no widget is notified, but the code is
        // still stored as pending. For example, "price_low_to_high" sends {sort=price, order=asc}
        // to each executeCondition.
        var selectedMap = currentSelection?.let { createMapForSelection(it) }
        selectedMap?.let {
            impactedWidgetModels.forEach {
                it.executeCondition(
                    widgetId, selectedMap,
                    map
                )
            }
        }
        this.currentSelection = currentSelection
    }

    override val currentSelectedCode: String? get() {
        return currentSelection
    }

    /**
     * Scans every entry for a matching code, and anything unmatched falls back to DEF. DEF has
     * null keys, which makes the result null. For example, "size_high_to_low" gives
     * {"sort":"size","order":"desc"}.
     */
    private fun createMapForSelection(s: String): Map<String, String>? {
        var sortEnum: SortEnum? = null

        for (i in SortEnum.values()) {
            if (i.code == s) sortEnum = i
        }
        if (sortEnum == null) sortEnum = SortEnum.DEF

        return (sortEnum.getSortKey())?.let {
            (sortEnum.getOrderKey())?.let { it1 ->
                mapOf<String, String>(sortKey to it, orderKey to it1)
            }
        }
    }

    /**
     * Pairs each UI code with a sort field and a direction; DEF has neither, so choosing it means
     * no sort params are sent.
     */
    private enum class SortEnum(val code: String) {
        DEF("default"),
        DATE_ASC("date_old_to_new"),
        DATE_DESC("date_new_to_old"),
        PRICE_ASC("price_low_to_high"),
        PRICE_DESC("price_high_to_low"),
        PSF_ASC("psf_low_to_high"),
        PSF_DESC("psf_high_to_low"),
        SIZE_ASC("size_low_to_high"),
        SIZE_DESC("size_high_to_low");

        fun getSortKey() =
            when (this) {
                DEF -> null
                DATE_ASC, DATE_DESC -> "date"
                PRICE_ASC, PRICE_DESC -> "price"
                PSF_ASC, PSF_DESC -> "psf"
                SIZE_ASC, SIZE_DESC -> "size"
            }

        fun getOrderKey() =
            when (this) {
                DEF -> null
                DATE_ASC -> "asc"
                DATE_DESC -> "desc"
                PRICE_ASC -> "asc"
                PRICE_DESC -> "desc"
                PSF_ASC -> "asc"
                PSF_DESC -> "desc"
                SIZE_ASC -> "asc"
                SIZE_DESC -> "desc"
            }

        companion object {
            /**
             * Inverse of getSortKey/getOrderKey: any pair not listed, such as sort="rank" with
             * order="asc", gives DEF.
             */
            fun getSortEnum(sort: String, order: String): SortEnum {
                return if (sort == "date" && order == "asc") DATE_ASC
                else if (sort == "date" && order == "desc") DATE_DESC
                else if (sort == "size" && order == "asc") SIZE_ASC
                else if (sort == "size" && order == "desc") SIZE_DESC
                else if (sort == "psf" && order == "asc") PSF_ASC
                else if (sort == "psf" && order == "desc") PSF_DESC
                else if (sort == "price" && order == "asc") PRICE_ASC
                else if (sort == "price" && order == "desc") PRICE_DESC
                else DEF
            }
        }
    }

    override fun setSelectionFromMap(map: HashMap<String, Any>) {
        // toString also lets non-String values match; if either key is missing, both selections
        // stay as they were.
        val sort = map.get(sortKey)?.toString()
        val order = map.get(orderKey)?.toString()
        if (sort != null && order != null) {
            val sortEnum = SortEnum.getSortEnum(sort, order)
            // Sets the pending and committed code together without notifying impacted widgets,
            // unlike setSelectedCode.
            setSelection(sortEnum.code)
        }
    }

    override fun clearSelection() {
        currentSelection = null
        setSelection(null)
        // With a null code there is no map, so no widget is notified; this only stores null as
        // pending.
        setSelectedCode(selection, null)
    }

    override fun clearMap(mapToLoad: HashMap<String, Any>) {
        // Sort keys are never removed from the map
    }

    override val selectedFilterCount: Int get() {
        return 0 // sort order does not count as an active filter
    }


}
