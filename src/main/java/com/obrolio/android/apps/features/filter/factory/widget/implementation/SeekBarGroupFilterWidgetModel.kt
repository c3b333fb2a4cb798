/*
 * Connects a filter widget and its locale to a reference-data serializer and to single-value
 * network and selection delegates, which are all forwarded as given to the base model.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * Only the delegate types change here: the overrides expose the single-value interfaces instead of
 * the base declarations, and every collaborator argument is nullable.
 */
class SeekBarGroupFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: ISingleFilterNetworkSerializerDelegate?,
    override val selectionDelegate: ISingleValueSelectionDelegate?,
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer, selectionDelegate)
