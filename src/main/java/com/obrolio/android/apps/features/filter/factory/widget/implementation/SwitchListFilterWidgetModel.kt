/*
 * Links a filter widget and its locale to a reference-data serializer, a general network
 * serializer delegate and a multiple-value selection delegate, and forwards all of them to the
 * base model.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * Here networkSerializer keeps the general IFilterNetworkSerializerDelegate type, while
 * selectionDelegate is narrowed to the multiple-value interface. Each collaborator may be null.
 */
class SwitchListFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: IFilterNetworkSerializerDelegate?,
    override val selectionDelegate: IMultipleValueSelectionDelegate?
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer, selectionDelegate)
