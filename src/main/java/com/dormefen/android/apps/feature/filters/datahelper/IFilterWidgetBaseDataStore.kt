/*
 * Common contract for the filter data stores: each writes its request parameters into the given
 * mutable map.
 */
package com.dormefen.android.apps.feature.filters.datahelper

interface IFilterWidgetBaseDataStore {
    fun prepareNetworkMap(mapToLoad: HashMap<String, Any>)
}
