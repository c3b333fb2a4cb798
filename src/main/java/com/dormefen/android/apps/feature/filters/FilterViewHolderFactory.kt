/*
 * Turns filter widget models into RecyclerView view types, and turns view types into inflated view
 * holders. A view type is the layout resource id stored in WidgetViewType. getViewTypeForWidget
 * picks the type from the model's runtime class, and create later inflates that same id as a
 * layout and wraps the view in the matching holder. The two when blocks and the enum have to stay
 * in step. A model class with no entry logs an error and yields UNKNOWN_TYPE, and a type with no
 * branch in create ends in an exception.
 */
package com.dormefen.android.apps.feature.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.viewholder.BaseWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.CheckboxListFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.FreeTextFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.LocationFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.MultiOptionCheckboxListFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.MultiSelectFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.NestedCheckboxListFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.PreFixRangeFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.RadioButtonGroupFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.RadioButtonListFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.SeekBarListFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.SingleSelectFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.SortFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.SuffixRangeFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.SwitchGroupFilterWidgetViewHolder
import com.dormefen.android.apps.util.LogUtils
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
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

/**
 * Holds no state, so one instance can serve any number of lists.
 */
class FilterViewHolderFactory {

    /**
     * Expects a view type produced by getViewTypeForWidget and returns a holder whose view is
     * inflated but not yet attached to the parent.
     */
    fun create(viewType: Int, parentView: ViewGroup): BaseWidgetViewHolder {
        // Inflation runs before the type is checked, so the view type must be the id of a layout
        // that exists. Inflating a value that is not a layout id fails here, before the else
        // branch is reached.
        val view = createView(viewType, parentView)
        val viewHolder: BaseWidgetViewHolder

        // Types are matched by their layout id value. Every branch wraps the same inflated view,
        // and only the types listed here get a holder; any other value reaches the exception
        // below.
        when (viewType) {
            WidgetViewType.SORT_FILTER.type -> {
                viewHolder = SortFilterWidgetViewHolder(view)
            }
            WidgetViewType.CHECKBOX_LIST.type -> {
                viewHolder = CheckboxListFilterWidgetViewHolder(view)
            }
            WidgetViewType.NESTED_CHECKBOX_LIST.type -> {
                viewHolder = NestedCheckboxListFilterWidgetViewHolder(view)
            }
            WidgetViewType.MULTI_OPTION_CHECKBOX_LIST.type -> {
                viewHolder = MultiOptionCheckboxListFilterWidgetViewHolder(view)
            }
            WidgetViewType.PREFIX_RANGE.type -> {
                // Prefix and suffix ranges use separate holders, one for each range model.
                viewHolder = PreFixRangeFilterWidgetViewHolder(view)
            }
            WidgetViewType.SUFFIX_RANGE.type -> {
                viewHolder = SuffixRangeFilterWidgetViewHolder(view)
            }
            WidgetViewType.RADIOBUTTON_LIST.type -> {
                viewHolder = RadioButtonListFilterWidgetViewHolder(view)
            }
            WidgetViewType.RADIOBUTTON_GROUP.type -> {
                viewHolder = RadioButtonGroupFilterWidgetViewHolder(view)
            }
            WidgetViewType.MULTI_SELECT_LIST.type -> {
                viewHolder = MultiSelectFilterWidgetViewHolder(view)
            }
            WidgetViewType.SINGLE_SELECT_LIST.type -> {
                viewHolder = SingleSelectFilterWidgetViewHolder(view)
            }
            WidgetViewType.SWITCH_GROUP_VIEW.type -> {
                viewHolder = SwitchGroupFilterWidgetViewHolder(view)
            }
            WidgetViewType.FREE_TEXT.type -> {
                viewHolder = FreeTextFilterWidgetViewHolder(view)
            }
            WidgetViewType.SEARCH_TEXT.type -> {
                // SEARCH_TEXT is the type given to location models, so it gets the location
                // holder.
                viewHolder = LocationFilterWidgetViewHolder(view)
            }
            WidgetViewType.SEEK_BAR_GROUP.type -> {
                // SEEK_BAR_GROUP, the type for seek bar group models, gets the seek bar list
                // holder.
                viewHolder = SeekBarListFilterWidgetViewHolder(view)
            }
            else -> throw RuntimeException("Unknown type of item type")
        }

        return viewHolder
    }

    /**
     * The parameter is a layout id because view types are layout ids. attachToRoot is false, so
     * the parent supplies layout params but does not receive the view; the RecyclerView adds it
     * itself.
     */
    private fun createView(layoutId: Int, parentView: ViewGroup): View {
        return LayoutInflater.from(parentView.context).inflate(layoutId, parentView, false)
    }

    /**
     * Checks the model's runtime class against each branch in order, and the first match wins. A
     * model that is an instance of two listed classes gets the earlier type.
     */
    fun getViewTypeForWidget(filterWidgetModel: IFilterWidgetModelDelegate): Int {
        val type = when (filterWidgetModel) {
            is SortFilterWidgetModel -> WidgetViewType.SORT_FILTER.type
            is FilterButtonWidgetModel -> WidgetViewType.FILTER_BUTTON.type
            is CheckBoxListFilterWidgetModel -> WidgetViewType.CHECKBOX_LIST.type
            is NestedCheckboxListFilterWidgetModel -> WidgetViewType.NESTED_CHECKBOX_LIST.type
            is MultiOptionCheckboxListFilterWidgetModel -> WidgetViewType.MULTI_OPTION_CHECKBOX_LIST.type
            is PreFixRangeFilterWidgetModel -> WidgetViewType.PREFIX_RANGE.type
            is RadioButtonListFilterWidgetModel -> WidgetViewType.RADIOBUTTON_LIST.type
            is RadioButtonGroupFilterWidgetModel -> WidgetViewType.RADIOBUTTON_GROUP.type
            is MultiSelectFilterWidgetModel -> WidgetViewType.MULTI_SELECT_LIST.type
            is SingleSelectFilterWidgetModel -> WidgetViewType.SINGLE_SELECT_LIST.type
            is PostFixRangeFilterWidgetModel -> WidgetViewType.SUFFIX_RANGE.type
            is SwitchListFilterWidgetModel -> WidgetViewType.SWITCH_GROUP_VIEW.type
            is FreeTextFilterWidgetModel -> WidgetViewType.FREE_TEXT.type
            is LocationFilterWidgetModel -> WidgetViewType.SEARCH_TEXT.type
            is SeekBarGroupFilterWidgetModel -> WidgetViewType.SEEK_BAR_GROUP.type
            else -> {
                // Unmatched models are logged with their title rather than rejected, and they
                // still receive a type; the caller decides what to do with UNKNOWN_TYPE.
                LogUtils.e(
                    FilterViewHolderFactory::class.simpleName,
                    "Unknown widget type >>> ${filterWidgetModel.title}"
                )
                WidgetViewType.UNKNOWN_TYPE.type
            }
        }
        return type
    }

    /**
     * Each value carries a layout resource id that serves both as the view type and as the layout
     * to inflate. Distinct layouts have distinct ids, so no two values share a view type.
     */
    enum class WidgetViewType(val type: Int) {
        /**
         * -1 is not a resource id, so it cannot clash with any layout-backed value.
         */
        UNKNOWN_TYPE(-1),
        SWITCH_GROUP_VIEW(R.layout.widget_switch_group_itemview),
        CHECKBOX_LIST(R.layout.widget_checkboxlist_itemview),
        MULTI_OPTION_CHECKBOX_LIST(R.layout.widget_multi_option_checkboxlist_itemview),
        NESTED_CHECKBOX_LIST(R.layout.widget_nested_checkboxlist_itemview),
        SORT_FILTER(R.layout.widget_sort_filter_itemview),
        FILTER_BUTTON(R.layout.widget_filterbutton_itemview),
        PREFIX_RANGE(R.layout.widget_prefix_range_itemview),
        RADIOBUTTON_LIST(R.layout.widget_radiobtnlist_itemview),
        RADIOBUTTON_GROUP(R.layout.widget_radiobuttongroup_itemview),
        MULTI_SELECT_LIST(R.layout.widget_multi_select_itemview),
        SINGLE_SELECT_LIST(R.layout.widget_single_select_itemview),
        SUFFIX_RANGE(R.layout.widget_suffix_range_itemview),
        FREE_TEXT(R.layout.widget_freetext_itemview),
        /**
         * SEARCH_TEXT inflates the location layout.
         */
        SEARCH_TEXT(R.layout.widget_location_itemview),
        SEEK_BAR_GROUP(R.layout.widget_seek_bar_itemview)
    }
}
