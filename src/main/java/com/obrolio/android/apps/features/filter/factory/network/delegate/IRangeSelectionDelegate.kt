/*
 * Selection contract over a pair of nullable codes, with a selected and a current pair;
 * incomingMap defaults to null when not passed.
 */
package com.obrolio.android.apps.features.filter.factory.network.delegate

interface IRangeSelectionDelegate: IFilterWidgetSelectionDelegate {
    fun setSelectedCode(currentSelection: Pair<String?, String?>?, incomingMap: HashMap<String, Any>? = null)
    val selectedCode: Pair<String?, String?>?
    val currentSelectedCode: Pair<String?, String?>?
}
