/*
 * Wraps a range filter widget and its locale with a reference-data serializer and range network
 * and selection delegates, and adds no behaviour beyond the base model.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * The overrides only narrow the delegate types to the range interfaces. dataSerializer is kept as
 * a public property and also forwarded, and each argument may be null.
 */
class PreFixRangeFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: IRangeFilterNetworkSerializerDelegate?,
    override val selectionDelegate: IRangeSelectionDelegate?,
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer, selectionDelegate)
