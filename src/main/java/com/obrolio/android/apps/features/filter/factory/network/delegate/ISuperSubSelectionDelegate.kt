/*
 * Selection contract whose value is a pair of nullable code lists, with a selected and a current
 * pair; incomingMap defaults to null when not passed.
 */
package com.obrolio.android.apps.features.filter.factory.network.delegate

interface ISuperSubSelectionDelegate: IFilterWidgetSelectionDelegate {
    fun setSelectedCodes(codes: Pair<List<String>?, List<String>?>?, incomingMap: HashMap<String, Any>? = null)
    val selectedCodes: Pair<List<String>?, List<String>?>?
    val currentSelectedCodes: Pair<List<String>?, List<String>?>?
}
