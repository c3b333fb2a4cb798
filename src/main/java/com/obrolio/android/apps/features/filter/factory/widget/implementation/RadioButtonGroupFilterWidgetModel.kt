/*
 * Supplies the base model with a filter widget, a locale, a reference-data serializer and
 * single-value network and selection delegates, and adds nothing further.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * Overriding the two delegate properties retypes them to the single-value interfaces, so callers
 * need no casts. Null is accepted for each collaborator.
 */
class RadioButtonGroupFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterReferenceDataSerializer?,
    override val networkSerializer: ISingleFilterNetworkSerializerDelegate?,
    override val selectionDelegate: ISingleValueSelectionDelegate?,
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer, selectionDelegate)
