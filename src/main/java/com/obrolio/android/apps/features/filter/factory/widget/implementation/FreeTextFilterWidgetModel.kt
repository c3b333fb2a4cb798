/*
 * Specializes the base widget model for free text input, with single-value network and selection
 * delegates and a reference data serializer.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * The data serializer is held privately with its reference type. The overridden delegate
 * properties expose the narrower single-value interfaces to callers and to the base's hide and
 * clear logic.
 */
class FreeTextFilterWidgetModel (
    widget: FilterWidget,
    locale: String,
    private val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: ISingleFilterNetworkSerializerDelegate?,
    override val selectionDelegate: ISingleValueSelectionDelegate?
) : BaseFilterWidgetModel(widget, locale, dataSerializer,networkSerializer, selectionDelegate)
