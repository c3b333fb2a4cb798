/*
 * Picks the network serializer that matches a widget's parameter type. Each call builds a new
 * serializer with the widget id, the network settings and the impacted widget models. Only the
 * single-value and switch-list serializers also get the user's selection. Any parameter type
 * without its own branch falls back to the single-value serializer.
 */
package com.obrolio.android.apps.features.filter.factory.network

import com.obrolio.android.apps.features.filter.factory.network.delegate.IFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.implementation.MultiValueFilterNetworkSerializer
import com.obrolio.android.apps.features.filter.factory.network.implementation.RangeFilterNetworkSerializer
import com.obrolio.android.apps.features.filter.factory.network.implementation.SingleValueFilterNetworkSerializer
import com.obrolio.android.apps.features.filter.factory.network.implementation.SortFilterNetworkSerializer
import com.obrolio.android.apps.features.filter.factory.network.implementation.SuperSubFilterNetworkSerializer
import com.obrolio.android.apps.features.filter.factory.network.implementation.SwitchListFilterNetworkSerializer
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.core.entity.Network
import com.obrolio.android.core.entity.ParamType

class FilterNetworkSerializerFactory {
    /**
     * Nothing is cached, so every call returns a new serializer instance. userSelection is ignored
     * for the SUPER_SUB, RANGE, MULTIPLE and SORT types.
     */
    fun create(paramType: ParamType,
               network: Network,
               widgetId: String,
               userSelection: String?,
               impactedWidgetModel: List<IFilterWidgetModelDelegate>): IFilterNetworkSerializerDelegate {
        // The else branch sends any unlisted ParamType to the single-value serializer, so a new
        // enum constant still compiles and serializes as a single value.
        return when(paramType) {
            ParamType.SUPER_SUB -> SuperSubFilterNetworkSerializer(widgetId, network, impactedWidgetModel)
            ParamType.RANGE -> RangeFilterNetworkSerializer(widgetId, network, impactedWidgetModel)
            ParamType.SINGLE -> SingleValueFilterNetworkSerializer(widgetId, network, impactedWidgetModel, userSelection)
            ParamType.MULTIPLE -> MultiValueFilterNetworkSerializer(widgetId, network, impactedWidgetModel)
            ParamType.SORT -> SortFilterNetworkSerializer(widgetId, network, impactedWidgetModel)
            // SWITCH_LIST is the only type besides SINGLE that receives userSelection.
            ParamType.SWITCH_LIST -> SwitchListFilterNetworkSerializer(widgetId, network, impactedWidgetModel, userSelection)
            else -> SingleValueFilterNetworkSerializer(widgetId, network, impactedWidgetModel, userSelection)
        }
    }
}
