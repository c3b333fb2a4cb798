/*
 * Contract for putting a filter's entries into a shared parameter map and removing them.
 */
package com.obrolio.android.apps.features.filter.factory.network.delegate

interface IFilterNetworkSerializerDelegate {
    fun prepareNetworkMap(mapToLoad: HashMap<String, Any>)
    fun clearMap(mapToLoad: HashMap<String, Any>)
}
