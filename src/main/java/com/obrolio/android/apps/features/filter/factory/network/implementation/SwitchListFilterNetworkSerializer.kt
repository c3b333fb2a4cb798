/*
 * Treats each entry of network.params as an on/off switch, with the selection being the list of
 * keys that are on. prepareNetworkMap commits the pending list and writes each on key as "true",
 * passed through cast for paramDataType, and removes every other key. setSelectionFromMap reads
 * back the keys whose value is Boolean true and then notifies impacted widgets through
 * setSelectedCodes.
 */
package com.obrolio.android.apps.features.filter.factory.network.implementation

import com.obrolio.android.apps.features.filter.factory.network.cast
import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Network

class SwitchListFilterNetworkSerializer(private val widgetId: String,
        private val network: Network,
        private val impactedWidgetModels: List<IFilterWidgetModelDelegate>,
        private val defaultSelectedCode: String?) : IFilterNetworkSerializerDelegate,
        IMultipleValueSelectionDelegate {

    private var currentSelection: List<String>? = null
    private var selection: List<String>? = null

    private fun setSelection(currentSelection: List<String>?) {
        this.currentSelection = currentSelection
        selection = currentSelection
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        setSelection(currentSelection)
        // Any non-null selection, even an empty one, rewrites the param keys: those that are on are
        // written, those that are off are left out.
        selection?.let { createMapForSelection(selection!!) }?.let { map ->
            clearMap(mapToLoad)
            val finalMap = mutableMapOf<String, Any>()
            for (entry in map.entries.filter { it.value != null }) {
                finalMap.put(
                    entry.key,
                    cast<String?>(network.paramDataType, entry.value)
                )
            }
            mapToLoad.putAll(finalMap)
        } ?: kotlin.run {
            clearMap(mapToLoad)
        }
    }

    override fun clearMap(mapToLoad: HashMap<String, Any>) {
        network.params.forEach { mapToLoad.remove(it) }
    }

    private fun createMapForSelection(list: List<String>?): Map<String, String?> {
        // Each param key maps to "true" when selected, otherwise to null
        val map = mutableMapOf<String, String?>()

        // Codes that are not in network.params are ignored. For example, with params ["a","b"] and
        // list ["b","x"], the result is {a=null, b="true"}.
        network.params.forEach { key ->
            val selected = list?.firstOrNull { it == key }
            if (selected != null) {
                map.put(selected, "true")
            } else {
                map.put(key, null)
            }
        }

        return map
    }

    override val selectedCodes: List<String>? get() {
        return selection
    }

    override fun setSelectedCodes(
        currentSelection: List<String>?,
        map: HashMap<String, Any>?
    ) {
        val selectedMap = createMapForSelection(currentSelection)
        impactedWidgetModels.forEach { it.executeCondition(widgetId, selectedMap, map) }
        this.currentSelection = currentSelection
    }

    override val currentSelectedCodes: List<String>? get() {
        return currentSelection
    }

    override fun setSelectionFromMap(map: HashMap<String, Any>) {
        val keys = mutableListOf<String>()
        network.params.forEach {
            // Only a Boolean true counts as on; a String "true" or any other value leaves that
            // switch off.
            if (map.get(it) as? Boolean == true) {
                keys.add(it)
            }
        }

        // keys is never null, so the selection becomes a list, possibly empty, and
        // setSelectedCodes always runs below.
        setSelection(keys)

        selection?.let { setSelectedCodes(it, map) }

    }

    override fun clearSelection() {
        currentSelection = null
        setSelection(null)
        // Widgets receive a map in which every param key is null.
        setSelectedCodes(selection, null)
    }

    override val selectedFilterCount: Int get() {
        // Any number of switches that are on counts as a single active filter.
        return if (selection?.isNotEmpty() == true) {
            1
        } else {
            0
        }
    }

}
