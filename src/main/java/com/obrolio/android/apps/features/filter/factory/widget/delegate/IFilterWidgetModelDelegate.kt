/*
 * Contract for a filter widget model: identity, title, hidden and expansion state, optional
 * network serializer and selection delegates, an input-validity flag, a UI-update callback that is
 * set and removed, a selection reset, and a condition hook that takes a key, string parameters and
 * an optional output map.
 */
package com.obrolio.android.apps.features.filter.factory.widget.delegate

import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterWidgetSelectionDelegate
import java.util.HashMap

interface IFilterWidgetModelDelegate {
    val identifier: String
    val title: String
    val isHidden: Boolean
    val isExpandable: Boolean
    val isExpanded: Boolean

    val networkSerializer: IFilterNetworkSerializerDelegate?
    val selectionDelegate: IFilterWidgetSelectionDelegate?

    fun setExpanded(expanded: Boolean)
    fun isValidInput(): Boolean
    fun setIsValidInput(isValidInput: Boolean)
    fun setUpdateUIListener(listener: () -> Unit)
    fun removeUpdateUIListener()
    fun clearSelection()
    fun executeCondition(conditionKey: String, params: Map<String, String?>, output: HashMap<String, Any>?)
}
