/*
 * Binds a checkbox-list filter model to its widget, keeps the model's data store in step with the
 * user's taps, and shows a coloured summary of the current choice. The widget's selection callback
 * is registered once in the constructor, while `bindView` sets insets, builds the data store when
 * needed and then pushes the store's current selection into the widget and the summary label. The
 * `dataStore` field is shared by the bind path and the tap path, so taps made before the first
 * successful bind change nothing.
 */
package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.datahelper.MultiOptionCheckboxListFilterWidgetDataStore
import com.dormefen.android.apps.widget.MultiOptionCheckboxListWidget
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.MultiOptionCheckboxListFilterWidgetModel

/**
 * The data store is created on the first bind whose model has the right type and again whenever a
 * different model of that type is bound. Later binds with the same model reuse it and only refresh
 * the selection.
 */
class MultiOptionCheckboxListFilterWidgetViewHolder(val view: View) : BaseWidgetViewHolder(view) {
    /**
     * Rebuilt only when a new model instance of the matching type is bound and read by both
     * `bindView` and the selection callback.
     */
    private var dataStore: MultiOptionCheckboxListFilterWidgetDataStore? = null
    /**
     * Kept only for the identity check (`!==`) that decides whether a bind needs a new data store.
     */
    private var boundModel: MultiOptionCheckboxListFilterWidgetModel? = null

    init {
        // Runs once per holder, so the selection listener survives every later rebind.
        initWidget()
    }

    private fun initWidget() {
        view.findViewById<MultiOptionCheckboxListWidget>(R.id.widget_content).setOnSelectionChange { map: Map<String, Set<String>> ->
            onItemSelection(map)
        }
    }

    override fun bindView(
        widgetModel: IFilterWidgetModelDelegate,
        notifyOnSelectionChange: () -> Unit
    ) {
        super.bindView(widgetModel, notifyOnSelectionChange)
        setInsets()
        // Title, colours, data list and expansion state are applied on the first bind and whenever
        // a different model of this type is bound. Later binds with the same model keep this data.
        if (dataStore == null || (widgetModel is MultiOptionCheckboxListFilterWidgetModel && widgetModel !== boundModel)) {
            // The cast can fail only when no store exists yet, and the early return then leaves
            // the whole widget unbound.
            val model = widgetModel as? MultiOptionCheckboxListFilterWidgetModel ?: return
            boundModel = model
            dataStore = MultiOptionCheckboxListFilterWidgetDataStore(model)
            dataStore?.let {
                view.findViewById<AppCompatTextView>(R.id.filterItemTypeTitleTv).text = it.getTitle()
                view.findViewById<MultiOptionCheckboxListWidget>(R.id.widget_content).setListBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.pg_grey_lighter))
                view.findViewById<MultiOptionCheckboxListWidget>(R.id.widget_content).setData(it.getDataList())
            }
            // Expansion is applied only on a rebuild, so rebinding the same model keeps whatever
            // expanded or collapsed state the view has.
            toggleWidget(model.isExpanded)
        }
        // Runs on every bind, including reuse of the same model, so the widget and label always
        // reflect the store.
        dataStore?.let {
            setSelection(it)
        }
    }

    /**
     * `super.getHorizontalPadding()` calls the base class version, not the override below that
     * returns 0, so the insets use the base value.
     */
    private fun setInsets() {
        view.findViewById<MultiOptionCheckboxListWidget>(R.id.widget_content).setPadding(
            super.getHorizontalPadding(),
            view.findViewById<MultiOptionCheckboxListWidget>(R.id.widget_content).paddingTop,
            super.getHorizontalPadding(),
            view.findViewById<MultiOptionCheckboxListWidget>(R.id.widget_content).paddingBottom
        )
        // Only the left and right margins are replaced; the current top and bottom margins are
        // copied back.
        val headerLp = (view.findViewById<View>(R.id.header_view).layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
                super.getHorizontalPadding(),
                (view.findViewById<View>(R.id.header_view).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                super.getHorizontalPadding(),
                (view.findViewById<View>(R.id.header_view).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
        }
        // Setting `layoutParams` again makes the header request a layout with the new margins.
        view.findViewById<View>(R.id.header_view).layoutParams = headerLp
    }

    private fun setSelection(dataStore: MultiOptionCheckboxListFilterWidgetDataStore) {
        val map = dataStore.getCurrentSelection()
        view.findViewById<MultiOptionCheckboxListWidget>(R.id.widget_content).setSelection(map)
        setSelectionText(map)
    }

    override fun toggleWidget(expanded: Boolean) {
        val toggleButton = view.findViewById<CheckBox>(R.id.filterItemTypeIndicationIcon)
        val widgetView = view.findViewById<MultiOptionCheckboxListWidget>(R.id.widget_content)
        toggleFilterView(expanded, toggleButton, widgetView)
    }

    /**
     * Called by the widget on every change; the new map goes to the store first so the label reads
     * the updated selection.
     */
    private fun onItemSelection(map: Map<String, Set<String>>) {
        dataStore?.let {
            it.setSelection(map)
            setSelectionText(map)
        }
    }

    /**
     * A null label clears the text and leaves the colour unchanged; a default selection is drawn
     * in dark grey and any other choice in black.
     */
    private fun setSelectionText(map: Map<String, Set<String>>) {
        val label = dataStore?.getSelectedTitleLabel(map)
        view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).text = label
        label?.let {
            view.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv).setTextColor(
                ContextCompat.getColor(
                    view.context,
                    if (dataStore?.isDefaultSelection(it) == true) {
                        R.color.pg_grey_dark
                    } else {
                        R.color.pg_black
                    }
                )
            )
        }
    }

    /**
     * Zero here means the widget adds no bottom padding of its own.
     */
    override fun getBottomPadding(): Int = 0

    override fun getHorizontalPadding(): Int = 0
}
