package com.dormefen.android.apps.feature.filters.viewholder

import android.view.View
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate

/**
 * Base of the filter page's widget rows. A bind applies the row's insets; each row shows or hides
 * its widget in toggleWidget, through toggleFilterView.
 */
abstract class BaseWidgetViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun getBottomPadding(): Int = 0

    open fun getHorizontalPadding(): Int =
        itemView.context.resources.getDimensionPixelSize(R.dimen.spacing_normal)

    open fun bindView(widgetModel: IFilterWidgetModelDelegate, notifyOnSelectionChange: () -> Unit) {
        itemView.setPadding(getHorizontalPadding(), itemView.paddingTop, getHorizontalPadding(), getBottomPadding())
    }

    abstract fun toggleWidget(isVisible: Boolean)

    /**
     * The indication icon is checked while the widget is shown.
     */
    fun toggleFilterView(isVisible: Boolean, filterIndicationIconView: CheckBox?, widgetView: View?) {
        filterIndicationIconView?.isChecked = isVisible
        widgetView?.isVisible = isVisible
    }
}
