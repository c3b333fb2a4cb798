/*
 * Specializes the base widget model for multi-select input, with multiple-value network and
 * selection delegates and a reference data serializer.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * Redeclares the delegate properties with multiple-value types, which the base's hide and clear
 * logic then uses. The data serializer is exposed publicly here with its concrete reference type.
 */
class MultiSelectFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: IMultipleFilterNetworkSerializerDelegate?,
    override val selectionDelegate: IMultipleValueSelectionDelegate?
) : BaseFilterWidgetModel(widget, locale, dataSerializer,networkSerializer, selectionDelegate)
