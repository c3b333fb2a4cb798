/*
 * Shows a multi-level checkbox list for a filter model in a RecyclerView and keeps a summary label
 * of the selection. The adapter is created once in the constructor, and its callback writes each
 * new selection into the current data store and refreshes the label. `bindView` builds a new store
 * only when a different model instance arrives, loads its data and title into the adapter and
 * header, and then always pushes the store's current selection into the list widget.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.NestedCheckboxListFilterWidgetDataStore
import com.dormefen.android.apps.widget.MultiLevelRecyclerViewAdapter
import com.dormefen.android.apps.widget.MultiLevelRecyclerViewWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.NestedCheckboxListFilterWidgetModel

class NestedCheckboxListFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {

    /**
     * Assigned in the constructor, so it is always set before any bind uses it.
     */
    lateinit var adapter: MultiLevelRecyclerViewAdapter
    private var dataStore: NestedCheckboxListFilterWidgetDataStore? = null
    /**
     * Used only for the identity check that decides whether to rebuild the store and reload the
     * adapter.
     */
    private var boundModel: NestedCheckboxListFilterWidgetModel? = null

    init {
        initWidget()
    }

    private fun initWidget() {
        // Every selection change in the list arrives here as a map of string keys to sets of
        // strings.
        adapter = MultiLevelRecyclerViewAdapter({ map: Map<String, Set<String>> ->
            onItemSelection(map)
        })
        view.findViewById<MultiLevelRecyclerViewWidget>(R.id.nested_chb_list_widget_rv).apply {
            // Inside `apply`, `this` is the RecyclerView, so the holder is named explicitly to
            // reach its view's context and its own `adapter` field rather than the widget's.
            layoutManager = LinearLayoutManager(this@NestedCheckboxListFilterWidgetViewHolder.view.context)
            this.adapter = this@NestedCheckboxListFilterWidgetViewHolder.adapter
        }
    }

    override fun bindView(
        widgetModel: IFilterWidgetModelDelegate,
        notifyOnSelectionChange: () -> Unit
    ) {
        super.bindView(widgetModel, notifyOnSelectionChange)

        // Data, title and expansion are set when a new model is bound. Later binds of the same
        // model reuse this data store and only refresh the selection.
        if (dataStore == null || boundModel !== widgetModel) {
            // If a model of another type arrives while a store exists, this returns early, keeping
            // the old store and skipping the selection refresh.
            val model = widgetModel as? NestedCheckboxListFilterWidgetModel ?: return
            boundModel = model
            dataStore = NestedCheckboxListFilterWidgetDataStore(model)
            dataStore?.let {
                // Reloading the adapter happens only on a model change, so a rebind of the same
                // model keeps the list items as they are.
                adapter.setData(it.getDataList())
                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = it.getTitle()
            }
            toggleWidget(model.isExpanded)
        }

        dataStore?.let {
            val map = it.getCurrentSelection()
            // The selection goes to the RecyclerView widget, not the adapter, and runs on every
            // bind.
            view.findViewById<MultiLevelRecyclerViewWidget>(R.id.nested_chb_list_widget_rv).setSelection(map)
            setSelectionText(map)
        }
    }

    /**
     * Taps before the first successful bind find no store and are ignored.
     */
    private fun onItemSelection(map: Map<String, Set<String>>) {
        dataStore?.let {
            it.setSelection(map)
            setSelectionText(map)
        }
    }

    /**
     * A default selection is coloured dark grey, any other black, and a null label clears the
     * text.
     */
    private fun setSelectionText(map: Map<String, Set<String>>) {
        val label = dataStore?.getSelectedTitleLabel(map)
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = label
        label?.let {
            view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (dataStore?.isDefaultSelection(it) == true) R.color.pg_grey_dark else R.color.pg_black
                )
            )
        }
    }


    override fun toggleWidget(expanded: Boolean) {
        val toggleButton = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon)
        val widgetView = view.findViewById<MultiLevelRecyclerViewWidget>(R.id.nested_chb_list_widget_rv)
        toggleFilterView(expanded, toggleButton, widgetView)
    }
}
