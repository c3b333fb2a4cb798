/*
 * Selection contract over a list of codes, with a selected and a current list; incomingMap
 * defaults to null when not passed.
 */
package com.obrolio.android.apps.features.filter.factory.network.delegate

interface IMultipleValueSelectionDelegate: IFilterWidgetSelectionDelegate {
    fun setSelectedCodes(currentSelection: List<String>?, incomingMap: HashMap<String, Any>? = null)
    val selectedCodes: List<String>?
    val currentSelectedCodes: List<String>?
}
