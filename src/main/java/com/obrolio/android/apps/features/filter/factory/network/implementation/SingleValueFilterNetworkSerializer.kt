/*
 * Keeps a pending and an applied single code for one filter widget, written to a shared parameter
 * map under the first name in network.params. setSelectedCode stores a pending code and passes a
 * candidate map to each impacted model. prepareNetworkMap applies that code and writes it after
 * cast, or removes the key when the code is null. Restoring from a map with no entry falls back to
 * defaultSelectedCode, and so does clearing.
 */
package com.obrolio.android.apps.features.filter.factory.network.implementation

import com.obrolio.android.apps.features.filter.factory.network.cast
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Network

class SingleValueFilterNetworkSerializer(
    private val widgetId: String,
    private val network: Network,
    private val impactedWidgetModels: List<IFilterWidgetModelDelegate>,
    private val defaultSelectedCode: String?
): ISingleFilterNetworkSerializerDelegate, ISingleValueSelectionDelegate {

    /**
     * Pending code: it reaches the map only through prepareNetworkMap.
     */
    private var currentSelection: String? = null
    private var selection: String? = null
        // Setting the applied selection also resets the pending one
        private set(value) {
            currentSelection = value
            field = value
        }

    /**
     * An empty string counts as 0. After clearSelection the count is 1 whenever
     * defaultSelectedCode is non-empty.
     */
    override val selectedFilterCount: Int
        get() = if (selection.isNullOrEmpty()) 0 else 1

    override val selectedCode: String?
        get() = selection

    override val currentSelectedCode: String?
        get() = currentSelection

    /**
     * A non-null code overwrites the key through putAll without clearing it first, and an empty
     * code is still written. Only a null applied code removes the key.
     */
    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        selection = currentSelection
        selection?.let {
            getNetworkParams(it)?.let { params -> mapToLoad.putAll(params) }
        } ?: run {
            clearMap(mapToLoad)
        }
    }

    /**
     * Removes only the first param key.
     */
    override fun clearMap(mapToLoad: HashMap<String, Any>) {
        network.params.firstOrNull()?.let { mapToLoad.remove(it) }
    }

    /**
     * Returns null only when params is empty. Otherwise the key maps to single, even when single
     * is null.
     */
    private fun createMapForSelection(single: String?): Map<String, String?>? {
        network.params.firstOrNull()?.let {
            return mapOf(it to single)
        } ?: return null
    }

    /**
     * Notifies each impacted model, then stores the code as pending. selection stays unchanged
     * until prepareNetworkMap runs.
     */
    override fun setSelectedCode(currentSelection: String?, incomingMap: HashMap<String, Any>?) {
        createMapForSelection(currentSelection)?.let { newMap ->
            impactedWidgetModels.forEach { it.executeCondition(widgetId,newMap, incomingMap) }
        }
        this.currentSelection = currentSelection
    }

    /**
     * A missing key or empty params falls back to defaultSelectedCode. Example: with no entry and
     * default "all", selection becomes "all".
     */
    override fun setSelectionFromMap(map: HashMap<String, Any>) {
        selection = network.params.firstOrNull()?.let {
            map[it]?.toString()
        } ?: defaultSelectedCode
        setSelectedCode(selection, map)
    }

    /**
     * Resets to the default instead of null and notifies the models with the key mapped to that
     * default.
     */
    override fun clearSelection() {
        selection = defaultSelectedCode
        currentSelection = defaultSelectedCode
        setSelectedCode(selection, null)
    }

    /**
     * single is non-null here, so every value passed to cast is non-null and no null filtering is
     * needed.
     */
    fun getNetworkParams(single: String): Map<String, Any>? {
        return createMapForSelection(single)?.mapValues {
            cast(network.paramDataType, it.value)
        }
    }
}
