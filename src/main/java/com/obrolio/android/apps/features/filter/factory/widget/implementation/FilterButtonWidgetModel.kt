/*
 * Builds a button widget model that hands every argument to the base unchanged and requires only
 * that the data serializer be a FilterNestedDataSerializer.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterWidgetSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterNestedDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * None of the parameters become properties here, so callers reach the serializer and delegate only
 * through the base class's interface-typed properties.
 */
class FilterButtonWidgetModel(
    widget: FilterWidget,
    locale: String,
    dataSerializer: FilterNestedDataSerializer?,
    networkSerializer: IFilterNetworkSerializerDelegate?,
    selectionDelegate: IFilterWidgetSelectionDelegate?
) : BaseFilterWidgetModel(widget, locale, dataSerializer,networkSerializer, selectionDelegate)
