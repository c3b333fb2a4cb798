/*
 * Keeps a pending and an applied pair of bounds for one filter widget. It writes them into a
 * shared parameter map under the first two names in network.params: the pair's first value under
 * the first name and its second value under the second. setSelectedCode stores a pending pair and
 * sends a candidate map to each impacted model. prepareNetworkMap applies the pending pair, clears
 * both keys and writes back only the non-null bounds after cast. setSelectionFromMap reads the
 * bounds back, and clearSelection resets both pairs.
 */
package com.obrolio.android.apps.features.filter.factory.network.implementation

import com.obrolio.android.apps.features.filter.factory.network.cast
import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Network

class RangeFilterNetworkSerializer(
    private val widgetId: String,
    private val network: Network,
    private val impactedWidgetModels: List<IFilterWidgetModelDelegate>
): IRangeFilterNetworkSerializerDelegate, IRangeSelectionDelegate {

    /**
     * Pending pair: it reaches the map only through prepareNetworkMap.
     */
    private var currentSelection: Pair<String?, String?>? = null
    /**
     * Applied pair, read by selectedCode and selectedFilterCount.
     */
    private var selection: Pair<String?, String?>? = null
        // Setting the applied selection also resets the pending one
        private set(value) {
            currentSelection = value
            field = value
        }

    override val selectedCode: Pair<String?, String?>?
        get() = selection

    override val currentSelectedCode: Pair<String?, String?>?
        get() = currentSelection

    /**
     * Both keys are cleared before the non-null bounds are added, so a bound that was dropped
     * disappears from the map. Example: params [min, max] with pending ("10", null) leaves only
     * min mapped to the cast of "10".
     */
    override fun prepareNetworkMap(mapToLoad: HashMap<String, Any>) {
        selection = currentSelection
        selection?.let {
            clearMap(mapToLoad)
            mapToLoad.putAll(getNetworkParams(it.first, selection?.second))
        } ?: run {
            clearMap(mapToLoad)
        }
    }

    /**
     * Removes up to two keys. getOrNull means a params list with fewer than two names does not
     * throw.
     */
    override fun clearMap(mapToLoad: HashMap<String, Any>) {
        network.params.getOrNull(0)?.let {
            mapToLoad.remove(it)
        }
        network.params.getOrNull(1)?.let {
            mapToLoad.remove(it)
        }
    }

    /**
     * Holds up to two keys, whose values may be null, and ignores any names beyond the second.
     * Empty params gives an empty map, never null.
     */
    private fun createMapForSelection(min: String?, max: String?): Map<String, String?> {
        val parameters = mutableMapOf<String, String?>()

        network.params.getOrNull(0)?.let {
            parameters.put(it, min)
        }
        network.params.getOrNull(1)?.let {
            parameters.put(it, max)
        }
        return parameters
    }

    /**
     * Models are always notified, even with an empty map when params is empty.
     */
    override fun setSelectedCode(currentSelection: Pair<String?, String?>?, incomingMap: HashMap<String, Any>?) {
        val newMap = createMapForSelection(currentSelection?.first, currentSelection?.second)
        impactedWidgetModels.forEach { it.executeCondition(widgetId,newMap, incomingMap)}
        this.currentSelection = currentSelection
    }

    /**
     * Each bound is read with toString, so non-String entries are accepted, and a missing key
     * gives null. Example: {min: 5} gives ("5", null). selection is always a non-null Pair
     * afterwards.
     */
    override fun setSelectionFromMap(map: HashMap<String, Any>) {
        var min: String? = null
        var max: String? = null

        network.params.getOrNull(0)?.let {
            min = map[it]?.toString()
        }
        network.params.getOrNull(1)?.let {
            max = map[it]?.toString()
        }
        selection = Pair(min, max)
        setSelectedCode(selection, map)
    }

    /**
     * After clearing, the models receive both keys mapped to null.
     */
    override fun clearSelection() {
        selection = null
        currentSelection = null
        setSelectedCode(selection, null)
    }

    /**
     * Pair(null, null) counts as 0, the same as a null selection, so restoring from a map without
     * these keys shows no active filter.
     */
    override val selectedFilterCount: Int
        get() = if (selection?.first == null && selection?.second == null) 0 else 1

    /**
     * Keeps only the non-null bounds, then casts each one to network.paramDataType.
     */
    fun getNetworkParams(min: String?, max: String?) = createMapForSelection(min, max).filterValues { it != null }.mapValues {
        cast(network.paramDataType, it.value)
    }
}
