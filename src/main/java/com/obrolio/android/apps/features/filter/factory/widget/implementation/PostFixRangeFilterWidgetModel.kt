/*
 * Configures a range filter widget with a reference-data serializer and range network and
 * selection delegates, and passes everything straight to the base model.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * Overriding networkSerializer and selectionDelegate exposes them as the range interfaces rather
 * than the base types. All three collaborators may be null.
 */
class PostFixRangeFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: IRangeFilterNetworkSerializerDelegate?,
    override val selectionDelegate: IRangeSelectionDelegate?,
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer, selectionDelegate)
