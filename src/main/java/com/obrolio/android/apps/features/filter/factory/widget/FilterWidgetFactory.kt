/*
 * Builds a filter widget model for one FilterWidget description, choosing the model class from the
 * widget's type. For most types it asks FilterNetworkSerializerFactory for a network serializer
 * delegate and asks FilterDataSerializerFactory for a data serializer over the reference data. The
 * network request is keyed by a ParamType, the widget id, the serializer's default selected code
 * and the impacted widget models. Both results are narrowed with safe casts to the interfaces the
 * chosen model takes. The same network delegate object goes to the model twice: once in its
 * serializer role and once in its selection role. Missing network or serializer configuration, or
 * a cast that does not match, becomes a null argument rather than an error.
 */
package com.obrolio.android.apps.features.filter.factory.widget

import com.obrolio.android.apps.features.filter.factory.network.FilterNetworkSerializerFactory
import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IMultipleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.IRangeSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleFilterNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISingleValueSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISuperSubNetworkSerializerDelegate
import com.obrolio.android.apps.features.filter.factory.network.delegate.ISuperSubSelectionDelegate
import com.obrolio.android.apps.features.filter.factory.serializer.FilterDataSerializerFactory
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterNestedDataSerializer
import com.obrolio.android.apps.features.filter.factory.serializer.implementation.FilterReferenceDataSerializer
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.BaseFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.CheckBoxListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.FilterButtonWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.FreeTextFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.LocationFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiOptionCheckboxListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiSelectFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.NestedCheckboxListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.PostFixRangeFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.PreFixRangeFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.RadioButtonGroupFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.RadioButtonListFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SeekBarGroupFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SingleSelectFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SortFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SwitchListFilterWidgetModel
import com.obrolio.android.core.entity.FilterReferenceData
import com.obrolio.android.core.entity.FilterWidget
import com.obrolio.android.core.entity.Network
import com.obrolio.android.core.entity.ParamType
import com.obrolio.android.core.entity.SerializerType
import com.obrolio.android.core.entity.WidgetType

/**
 * Holds the two factories that the typed branches of create draw on; the class keeps no other
 * state of its own.
 */
class FilterWidgetFactory(private val networkSerializerFactory: FilterNetworkSerializerFactory,
                          private val dataSerializerFactory: FilterDataSerializerFactory) {

    /**
     * impactedWidgetModels and the serializer's defaultSelectedCode are not read here; they pass
     * straight into the network serializer factory. filterData goes only to the data serializer
     * factory, and locale goes only to the model constructor. The return type is the common base
     * class, so callers that need a specific model must check or cast the result themselves.
     */
    fun create(widget: FilterWidget,
               impactedWidgetModels: List<IFilterWidgetModelDelegate>,
               filterData: List<FilterReferenceData>,
               locale: String): BaseFilterWidgetModel {
        // The when is used as an expression with no else branch, so Kotlin requires a case for
        // every WidgetType value. Adding a new type stops compilation until a branch is added
        // here.
        return when (widget.type) {
            // Sort is the only branch that calls the network factory without looking at
            // widget.network.
            WidgetType.SORT -> {
                // Sort widgets have no network config of their own, so a mock one is used
                val networkMock = Network.createMock()
                // The factory result is cast with as?, so if the factory returns a delegate of
                // another kind, the model receives null instead of a ClassCastException being
                // thrown. The default selected code is read through widget.serializer, so it is
                // null whenever the serializer is absent, even though the network here is always
                // the mock.
                var networkSerializerDelegate = networkSerializerFactory.create(ParamType.SORT, networkMock, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels) as? ISingleFilterNetworkSerializerDelegate
                // Unlike the network part, the data serializer is skipped when widget.serializer
                // is null, and the model then gets a null data serializer.
                var filterDataSerializer = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                // The same delegate object fills both the fourth and fifth arguments. The fifth is
                // null unless that object also implements ISingleValueSelectionDelegate.
                SortFilterWidgetModel(widget, locale, filterDataSerializer, networkSerializerDelegate, networkSerializerDelegate as? ISingleValueSelectionDelegate)
            }
            // A filter button takes no network delegate, no data serializer and no selection
            // delegate, so neither factory is called in this branch.
            WidgetType.FILTER -> {
                FilterButtonWidgetModel(widget, locale, null, null, null)
            }
            WidgetType.SINGLE_SELECT_OPTIONS -> {
                // This is the pattern the single-value branches share. When widget.network is
                // null, let is skipped and the delegate is null. Otherwise the factory is asked
                // for a ParamType.SINGLE delegate, and the cast again gives null on a type
                // mismatch.
                var networkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SINGLE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? ISingleFilterNetworkSerializerDelegate
                // The whole filterData list is handed over; this method does no per-widget
                // narrowing of it.
                var filterSerializeFactory = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                // Example: a widget with network set and serializer null leads to a factory call
                // with a null default code. The model then receives that network delegate in both
                // delegate slots (the second only if the cast succeeds) and a null data
                // serializer.
                SingleSelectFilterWidgetModel(widget,
                        locale,
                        filterSerializeFactory,
                        networkSerializerDelegate,
                        networkSerializerDelegate as? ISingleValueSelectionDelegate)
            }
            // This branch is built exactly like single-select, with SINGLE params and reference
            // data; only the model class differs.
            WidgetType.RADIO_BUTTON_GROUP -> {
                var networkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SINGLE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? ISingleFilterNetworkSerializerDelegate
                var filterSerializeFactory = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                // As in the other single-value branches, the selection argument is the same object
                // as the fourth argument, re-cast to ISingleValueSelectionDelegate.
                RadioButtonGroupFilterWidgetModel(widget, locale, filterSerializeFactory, networkSerializerDelegate, networkSerializerDelegate as? ISingleValueSelectionDelegate)
            }
            // Checkbox lists request ParamType.MULTIPLE and narrow the result to the
            // multiple-value interfaces instead of the single ones.
            WidgetType.CHECKBOX_LIST -> {
                var multiNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.MULTIPLE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? IMultipleFilterNetworkSerializerDelegate
                var filterSerializeFactory = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                CheckBoxListFilterWidgetModel(widget, locale, filterSerializeFactory, multiNetworkSerializerDelegate, multiNetworkSerializerDelegate as? IMultipleValueSelectionDelegate)
            }
            // This uses the same SINGLE wiring as the radio button group; the two differ only in
            // model class.
            WidgetType.RADIO_LIST -> {
                var singleNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SINGLE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? ISingleFilterNetworkSerializerDelegate
                var filterSerializeFactory = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                RadioButtonListFilterWidgetModel(widget, locale, filterSerializeFactory, singleNetworkSerializerDelegate, singleNetworkSerializerDelegate as? ISingleValueSelectionDelegate)
            }
            // This uses the same MULTIPLE wiring as the checkbox list, with a different model
            // class.
            WidgetType.MULTI_SELECT_OPTIONS -> {
                var multiNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.MULTIPLE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? IMultipleFilterNetworkSerializerDelegate
                var filterSerializeFactory = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                MultiSelectFilterWidgetModel(widget, locale, filterSerializeFactory, multiNetworkSerializerDelegate, multiNetworkSerializerDelegate as? IMultipleValueSelectionDelegate)
            }
            // Super/sub widgets pair a SUPER_SUB network delegate with a NESTED_REFERENCE_DATA
            // data serializer, which is cast to FilterNestedDataSerializer rather than
            // FilterReferenceDataSerializer.
            WidgetType.MULTI_OPTION_CHECKBOX_LIST -> {
                var superSubNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SUPER_SUB, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? ISuperSubNetworkSerializerDelegate
                var filterDataSerializer = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.NESTED_REFERENCE_DATA, it, filterData)
                } as? FilterNestedDataSerializer
                // The selection argument is the super/sub variant, taken from the same object as
                // the fourth argument.
                MultiOptionCheckboxListFilterWidgetModel(widget, locale, filterDataSerializer, superSubNetworkSerializerDelegate, superSubNetworkSerializerDelegate as? ISuperSubSelectionDelegate)
            }
            // This is wired identically to the multi-option checkbox list; only the model class
            // differs.
            WidgetType.NESTED_CHECKBOX_LIST -> {
                var superSubNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SUPER_SUB, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? ISuperSubNetworkSerializerDelegate
                var filterDataSerializer = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.NESTED_REFERENCE_DATA, it, filterData)
                } as? FilterNestedDataSerializer
                NestedCheckboxListFilterWidgetModel(widget, locale, filterDataSerializer, superSubNetworkSerializerDelegate, superSubNetworkSerializerDelegate as? ISuperSubSelectionDelegate)
            }
            // An unspecified type is not rejected; it falls back to the base model with all three
            // delegate arguments null.
            WidgetType.UNSPECIFIED -> {
                BaseFilterWidgetModel(widget, locale, null, null, null)
            }
            // Range widgets request ParamType.RANGE and narrow the result to the range interfaces.
            // The prefix and postfix variants differ only in model class.
            WidgetType.PREFIX_MIN_MAX -> {
                var rangeNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.RANGE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? IRangeFilterNetworkSerializerDelegate
                var filterDataSerializer = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                // If the delegate is a range serializer but not an IRangeSelectionDelegate, the
                // model gets a serializer and a null selection delegate.
                PreFixRangeFilterWidgetModel(widget, locale, filterDataSerializer, rangeNetworkSerializerDelegate, rangeNetworkSerializerDelegate as? IRangeSelectionDelegate)
            }
            WidgetType.POSTFIX_MIN_MAX -> {
                var rangeNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.RANGE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? IRangeFilterNetworkSerializerDelegate
                var filterDataSerializer = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                PostFixRangeFilterWidgetModel(widget, locale, filterDataSerializer, rangeNetworkSerializerDelegate, rangeNetworkSerializerDelegate as? IRangeSelectionDelegate)
            }
            // A free-text field is handled as a single-value filter, using the SINGLE delegate and
            // reference data like the select widgets.
            WidgetType.TEXT_FIELD -> {
                var singleNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SINGLE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? ISingleFilterNetworkSerializerDelegate
                var filterDataSerializer = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                FreeTextFilterWidgetModel(widget, locale, filterDataSerializer, singleNetworkSerializerDelegate, singleNetworkSerializerDelegate as? ISingleValueSelectionDelegate)
            }
            WidgetType.SWITCH_LIST -> {
                // Unlike the other branches, the factory result for ParamType.SWITCH_LIST is not
                // narrowed here, so whatever type the factory returns goes to the model's
                // constructor as is. Only the selection argument is cast, to
                // IMultipleValueSelectionDelegate, and it is null if the object does not implement
                // that interface.
                var multiNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SWITCH_LIST, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                }
                var filterSerializeFactory = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                SwitchListFilterWidgetModel(widget, locale, filterSerializeFactory, multiNetworkSerializerDelegate, multiNetworkSerializerDelegate as? IMultipleValueSelectionDelegate)
            }
            // Location and seek-bar widgets both use the SINGLE delegate and reference data, the
            // same as single-select.
            WidgetType.LOCATION_VIEW -> {
                var singleNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SINGLE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? ISingleFilterNetworkSerializerDelegate
                var filterSerializeFactory = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                LocationFilterWidgetModel(widget, locale, filterSerializeFactory, singleNetworkSerializerDelegate, singleNetworkSerializerDelegate as? ISingleValueSelectionDelegate)
            }
            WidgetType.SEEK_BAR_GROUP -> {
                var singleNetworkSerializerDelegate = widget.network?.let {
                    networkSerializerFactory.create(ParamType.SINGLE, it, widget.id, widget.serializer?.defaultSelectedCode, impactedWidgetModels)
                } as? ISingleFilterNetworkSerializerDelegate
                var filterSerializeFactory = widget.serializer?.let {
                    dataSerializerFactory.create(SerializerType.REFERENCE_DATA, it, filterData)
                } as? FilterReferenceDataSerializer
                // Any null from a missing network, a missing serializer or a failed cast reaches
                // the model unchanged; this method adds no check of its own for absent
                // configuration.
                SeekBarGroupFilterWidgetModel(widget, locale, filterSerializeFactory, singleNetworkSerializerDelegate, singleNetworkSerializerDelegate as? ISingleValueSelectionDelegate)
            }
        }
    }
}
