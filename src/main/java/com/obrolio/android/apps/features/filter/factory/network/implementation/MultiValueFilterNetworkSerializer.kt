/*
 * Keeps a pending and an applied list of codes for one filter widget, and writes the applied list
 * as one comma-joined entry in a shared parameter map. The entry's key is the first name in
 * network.params. setSelectedCodes stores a pending list and passes a candidate map to each
 * impacted model's executeCondition. prepareNetworkMap turns the pending list into the applied one
 * and rewrites the entry. setSelectionFromMap splits the entry back into codes, and clearSelection
 * empties both lists. Values are converted by cast with network.paramDataType before they go into
 * the map.
 */
package com.obrolio.android.apps.features.filter.factory.network.implementation

import com.obrolio.android.apps.features.filter.factory.network.cast
import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Network

class MultiValueFilterNetworkSerializer(
    private val widgetId: String,
    private val network: Network,
    private val impactedWidgetModels: List<IFilterWidgetModelDelegate>
): IMultipleFilterNetworkSerializerDelegate, IMultipleValueSelectionDelegate  {

    /**
     * Pending list: it reaches the map only after prepareNetworkMap copies it into selection.
     */
    private var currentSelection: List<String>? = null
    /**
     * Applied list, read by selectedCodes and selectedFilterCount.
     */
    private var selection: List<String>? = null
        // Setting the applied selection also resets the pending one
        private set(value) {
            currentSelection = value
            field = value
        }

    override val selectedCodes: List<String>?
        get() = selection

    override val currentSelectedCodes: List<String>?
        get() = currentSelection

    /**
     * The old entry is removed first, so a stale value never survives. If the applied list is null
     * or empty, or params is empty, the entry is only removed. Example: pending [a, b] with params
     * [brand] leaves brand mapped to the cast of "a,b".
     */
    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        selection = currentSelection
        selection?.let {
            clearMap(mapToLoad)
            getNetworkParams(it)?.let { params -> mapToLoad.putAll(params) }
        } ?: run {
            clearMap(mapToLoad)
        }

    }

    /**
     * Removes only the first param key and leaves every other entry alone.
     */
    override fun clearMap(mapToLoad: HashMap<String, Any>) {
        network.params.firstOrNull()?.let { mapToLoad.remove(it) }
    }

    /**
     * Returns null when params is empty. A null or empty list maps the key to null; [1, 2] maps it
     * to "1,2".
     */
    private fun createMapForSelection(list: List<String>?): Map<String, String?>? {
        network.params.firstOrNull()?.let {
            return if (list.isNullOrEmpty()) {
                mapOf(it to null)
            } else {
                mapOf(it to list.joinToString(","))
            }
        } ?: return null
    }

    /**
     * Notifies each impacted model, then stores the list as pending. Nothing is sent when params
     * is empty. selection stays unchanged until prepareNetworkMap runs.
     */
    override fun setSelectedCodes(currentSelection: List<String>?, incomingMap: HashMap<String, Any>?) {
        createMapForSelection(currentSelection)?.let { newMap ->
            impactedWidgetModels.forEach { it.executeCondition(widgetId, newMap, incomingMap) }
        }
        this.currentSelection = currentSelection
    }

    /**
     * A missing or non-String entry gives null. If params is empty, the previous selection is
     * kept. "" splits to [""], which selectedFilterCount counts as 0.
     */
    override fun setSelectionFromMap(map: HashMap<String, Any>) {
        network.params.firstOrNull()?.let {
            selection = (map[it] as? String)?.split(",")
        }
        setSelectedCodes(selection, map)
    }

    /**
     * After both lists are cleared, the models receive the key mapped to null.
     */
    override fun clearSelection() {
        selection = null
        currentSelection = null
        setSelectedCodes(selection, null)
    }

    /**
     * Gives 1 when any non-empty code is applied and 0 otherwise, so [a, b] counts as 1, not 2.
     */
    override val selectedFilterCount: Int
        get() = if (selection?.filter { it.isNotEmpty() }.isNullOrEmpty()) 0 else 1

    /**
     * Drops the null-valued entry, so an empty list yields an empty map. The result is null only
     * when params is empty.
     */
    fun getNetworkParams(multiple: List<String>) = createMapForSelection(multiple)?.filterValues { it != null }?.mapValues {
        cast(network.paramDataType, it.value)
    }
}
