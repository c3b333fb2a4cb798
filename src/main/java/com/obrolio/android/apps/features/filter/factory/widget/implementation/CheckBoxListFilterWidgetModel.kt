/*
 * Specializes the base widget model for checkbox lists by narrowing its delegates to the
 * multiple-value variants and its data serializer to the reference type.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * Redeclares networkSerializer and selectionDelegate with narrower types, so base logic such as
 * hiding goes through this multiple-value delegate. dataSerializer is kept here as a public
 * property because the base copy is private.
 */
class CheckBoxListFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: IMultipleFilterNetworkSerializerDelegate?,
    override val selectionDelegate: IMultipleValueSelectionDelegate?
) : BaseFilterWidgetModel(widget, locale, dataSerializer,networkSerializer, selectionDelegate)
