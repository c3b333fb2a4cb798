/*
 * Specializes the base widget model for location input, narrowing the delegates to their
 * single-value variants and the data serializer to the reference type.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * The data serializer stays private to this class. The overridden properties let the base's hide
 * and clear logic call the single-value selection delegate passed in here.
 */
class LocationFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    private val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: ISingleFilterNetworkSerializerDelegate?,
    override val selectionDelegate: ISingleValueSelectionDelegate?
) : BaseFilterWidgetModel(widget, locale, dataSerializer,networkSerializer, selectionDelegate)
