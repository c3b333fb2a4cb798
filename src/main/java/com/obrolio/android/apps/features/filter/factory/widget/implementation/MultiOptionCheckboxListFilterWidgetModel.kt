/*
 * Specializes the base widget model for nested checkbox options, pairing a nested data serializer
 * with super-sub network and selection delegates.
 */
package com.obrolio.android.apps.features.filter.factory.widget.implementation

import com.obrolio.android.apps.features.filter.factory.network.delegate.ISuperSubNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISuperSubSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterNestedDataSerializer
import com.obrolio.android.core.entity.FilterWidget

/**
 * The overridden properties narrow the base's delegates to the super-sub interfaces, which the
 * base then uses for clearing. The data serializer is public here because the base copy is
 * private.
 */
class MultiOptionCheckboxListFilterWidgetModel(
    widget: FilterWidget,
    locale: String,
    val dataSerializer: FilterNestedDataSerializer?,
    override val networkSerializer: ISuperSubNetworkSerializerDelegate?,
    override val selectionDelegate: ISuperSubSelectionDelegate?
) : BaseFilterWidgetModel(widget, locale, dataSerializer, networkSerializer, selectionDelegate)
