/*
 * Selection contract over one nullable code, with a selected and a current code; incomingMap
 * defaults to null when not passed.
 */
package com.obrolio.android.apps.features.filter.factory.network.delegate

interface ISingleValueSelectionDelegate: IFilterWidgetSelectionDelegate {
    fun setSelectedCode(currentSelection: String?, incomingMap: HashMap<String, Any>? = null)
    val selectedCode: String?
    val currentSelectedCode: String?
}
