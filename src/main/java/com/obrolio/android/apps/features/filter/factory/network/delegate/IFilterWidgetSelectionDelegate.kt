/*
 * Adds selection state to map handling: restoring from a map, clearing it, and counting active
 * filters.
 */
package com.obrolio.android.apps.features.filter.factory.network.delegate

interface IFilterWidgetSelectionDelegate: IFilterNetworkSerializerDelegate {
    val selectedFilterCount: Int
    fun setSelectionFromMap(map: HashMap<String, Any>)
    fun clearSelection()
}
