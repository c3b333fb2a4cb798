/*
 * Maps a two-level selection, a super list and a sub list, onto up to two request params. Their
 * names are the first and second entries of network.params. It uses the same pending/committed
 * pair as the other serializers: setSelectedCodes notifies impacted widgets and stores the pending
 * value, and prepareNetworkMap commits it and writes the params. Lists are joined with commas on
 * the way out and split on commas on the way back in.
 */
package com.obrolio.android.apps.features.filter.factory.network.implementation

import com.obrolio.android.apps.features.filter.factory.network.cast
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISuperSubNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISuperSubSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Network

class SuperSubFilterNetworkSerializer(private val widgetId: String,
                                      private val network: Network,
                                      private val impactedWidgetModels: List<IFilterWidgetModelDelegate>)
    :
        ISuperSubNetworkSerializerDelegate,
        ISuperSubSelectionDelegate {

    private var currentSelection: Pair<List<String>?, List<String>?>? = null
    private var selection: Pair<List<String>?, List<String>?>? = null

    private fun setSelection(currentSelection: Pair<List<String>?, List<String>?>?) {
        this.currentSelection = currentSelection
        this.selection = currentSelection
    }

    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        setSelection(currentSelection)
        // The old super/sub keys are always removed; new values are written only when something is
        // committed.
        if (selection != null) {
            clearMap(mapToLoad)
            mapToLoad.putAll(getNetworkParams(selection!!.first, selection!!.second))
        }
        else clearMap(mapToLoad)
    }

    override fun clearMap(mapToLoad: HashMap<String, Any>) {
        // A network with fewer than two params simply skips the missing key.
        val superKey = network.params.getOrNull(0)
        superKey?.let { mapToLoad.remove(it) }

        val subKey = network.params.getOrNull(1)
        subKey?.let { mapToLoad.remove(it) }
    }

    /**
     * Every set value passes through cast for paramDataType; the key of an absent list is left out.
     */
    fun getNetworkParams(super_: List<String>?, sub: List<String>?): Map<String, Any> {
        val map = createMapForSelection(super_, sub)
        val finalMap = mutableMapOf<String, Any>()
        // Null values stand for absent lists. For example, with params ["region","district"],
        // super ["A","B"] and sub null, the result is {"region": cast of "A,B"}.
        for (entry in map.entries.filter { it.value != null }) {
            finalMap.put(
                    entry.key,
                    cast<String?>(network.paramDataType, entry.value)
            )
        }
        return finalMap
    }

    override val selectedCodes: Pair<List<String>?, List<String>?>? get() {
        return selection
    }

    override fun setSelectedCodes(currentSelection: Pair<List<String>?, List<String>?>?, map: HashMap<String, Any>?) {
        val selectedMap = createMapForSelection(currentSelection?.first, currentSelection?.second)
        // Widgets are notified even for a null selection; the map then carries a null value for
        // each known key.
        impactedWidgetModels.forEach { it.executeCondition(widgetId, selectedMap, map) }
        this.currentSelection = currentSelection
    }

    override val currentSelectedCodes: Pair<List<String>?, List<String>?>? get() {
        return currentSelection
    }

    private fun createMapForSelection(super_: List<String>?, sub: List<String>?): Map<String, String?> {
        val map = mutableMapOf<String, String?>()

        val superKey = network.params.getOrNull(0)
        superKey?.let { map.put(it, super_?.joinToString(",")) }

        val subKey = network.params.getOrNull(1)
        subKey?.let { map.put(it, sub?.joinToString(",")) }

        return map
    }

    override fun setSelectionFromMap(map: HashMap<String, Any>) {
        // Only String values are read, so any other type gives null. "A,B" becomes ["A","B"], and
        // an empty string becomes [""].
        val superKey: List<String>? = (network.params.getOrNull(0))?.let {
            (map.get(it) as? String)?.split(",")
        }
        val subKey: List<String>? = (network.params.getOrNull(1))?.let {
            (map.get(it) as? String)?.split(",")
        }
        // The Pair itself is never null, so setSelectedCodes always runs here, even when both
        // lists are null.
        setSelection(superKey to subKey)
        selection?.let { setSelectedCodes(it, map) }
    }

    override fun clearSelection() {
        currentSelection = null
        setSelection(null)
        // Notifies the widgets with a map whose values are all null.
        setSelectedCodes(selection)
    }

    override val selectedFilterCount: Int get() {
        // Empty strings are dropped, so [""] from an empty value counts as nothing; the count is 1
        // only when both levels hold a non-empty code.
        val superDistinctNotEmpty = selection?.first?.filter { it.isNotEmpty() }
        val subDistinctNotEmpty = selection?.second?.filter { it.isNotEmpty() }
        return if (superDistinctNotEmpty?.isNotEmpty() == true && subDistinctNotEmpty?.isNotEmpty() == true) {
            1
        } else {
            0
        }
    }


}
