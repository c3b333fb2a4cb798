package com.obrolio.android.apps.features.filter.factory.widget.delegate

import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterWidgetSelectionDelegate
import java.util.HashMap

interface IFilterWidgetModelDelegate {
    val identifier: String
    val title: String
    val isHidden: Boolean
    val isExpandable: Boolean
    /**
     * This is the only mutable property, so callers may toggle it directly.
     */
    var isExpanded: Boolean
    val isValidInput: Boolean

    val networkSerializer: IFilterNetworkSerializerDelegate
    val selectionDelegate: IFilterWidgetSelectionDelegate

    /**
     * isValidInput is read-only on the interface, so changes go through this setter.
     */
    fun setIsValidInput(isValidInput: Boolean)
    fun setUpdateUIListener(listener: () -> Unit)
    fun removeUpdateUIListener()
    fun clearSelection()
    /**
     * Results are written into output instead of being returned.
     */
    fun executeCondition(conditionKey: String, params: Map<String, String?>, output: HashMap<String, Any>)
}
