/*
 * Combines a filter widget and its locale with a reference-data serializer and single-value
 * network and selection delegates, and forwards them all unchanged to the base model.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * The overrides only narrow the delegate property types so that callers see the single-value
 * interfaces. All three collaborators are nullable.
 */
class SortFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: ISingleFilterNetworkSerializerDelegate?,
    override val selectionDelegate: ISingleValueSelectionDelegate?,
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer,selectionDelegate)
