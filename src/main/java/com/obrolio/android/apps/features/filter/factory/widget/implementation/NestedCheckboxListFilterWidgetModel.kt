/*
 * Pairs a filter widget and its locale with a nested-data serializer and ISuperSub network and
 * selection delegates, and hands all of them unchanged to the base model.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISuperSubNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISuperSubSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterNestedDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * The two overrides narrow the base members' types, so callers reach the ISuperSub delegates
 * without casting. Each of the three collaborators may be null.
 */
class NestedCheckboxListFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterNestedDataSerializer?,
    override val networkSerializer: ISuperSubNetworkSerializerDelegate?,
    override val selectionDelegate: ISuperSubSelectionDelegate?,
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer, selectionDelegate)
