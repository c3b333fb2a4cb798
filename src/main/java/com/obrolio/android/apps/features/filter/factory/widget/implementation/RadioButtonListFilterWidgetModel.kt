/*
 * The widget, locale and reference-data serializer go to the base model along with single-value
 * network and selection delegates, and no extra logic is added.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * The overrides narrow networkSerializer and selectionDelegate to their single-value interfaces.
 * dataSerializer stays publicly readable, and any of the three may be null.
 */
class RadioButtonListFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: ISingleFilterNetworkSerializerDelegate?,
    override val selectionDelegate: ISingleValueSelectionDelegate?,
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer, selectionDelegate)
