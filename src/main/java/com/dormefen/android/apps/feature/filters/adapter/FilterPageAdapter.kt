/*
 * Shows a list of filter widget models in a RecyclerView. Each row's view holder comes from a
 * factory, chosen by a view type derived from the model. Clicking a row header expands or
 * collapses the row and scrolls to it when it opens. Location and free-text rows get clear
 * handlers that reset the model, call the matching callback and redraw the row. Each bind sets a
 * change callback that reports whether every widget's input is valid. The external caller replaces
 * the list through setWidgetsToAdapter, and onLocationChanged pushes location and keyword values
 * into their models.
 */
package com.dormefen.android.apps.feature.filters.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.filters.FilterViewHolderFactory
import com.dormefen.android.apps.feature.filters.viewholder.BaseWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.FreeTextFilterWidgetViewHolder
import com.dormefen.android.apps.feature.filters.viewholder.LocationFilterWidgetViewHolder
import com.dormefen.android.apps.util.InsetItemDecoration
import com.obrolio.android.apps.features.filter.factory.widget.delegate.IFilterWidgetModelDelegate
import com.obrolio.android.apps.features.filter.factory.widget.implementation.FreeTextFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.LocationFilterWidgetModel
import com.obrolio.android.apps.features.filter.factory.widget.implementation.SeekBarGroupFilterWidgetModel

class FilterPageAdapter(
    private val filterViewHolderFactory: FilterViewHolderFactory,
    private val notifyIsValidInput: (Boolean) -> Unit,
    private val onClearLocation: () -> Unit,
    private val onClearFreeText: () -> Unit
) : RecyclerView.Adapter<BaseWidgetViewHolder>(), InsetItemDecoration.Listener {

    /**
     * Positions, view types and lookups all index into this list, and only setWidgetsToAdapter
     * replaces its contents.
     */
    private val widgets: MutableList<IFilterWidgetModelDelegate> = mutableListOf()

    // local recycler reference for post/scroll actions
    private var _recycler: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _recycler = recyclerView
    }

    /**
     * Clearing the reference here turns any later scroll request into a no-op.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        _recycler = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseWidgetViewHolder {
        val viewHolder = filterViewHolderFactory.create(viewType, parent)

        // The listener is set once per holder, so it reads adapterPosition at click time rather
        // than a position captured at creation.
        viewHolder.itemView.findViewById<View>(R.id.filterItemHeaderView)?.setOnClickListener {
            with(widgets[viewHolder.adapterPosition]) {
                val expanded = isExpanded
                setExpanded(!expanded)
                viewHolder.toggleWidget(!expanded)

                // expanded holds the old state, so the scroll happens only when a row goes from
                // collapsed to expanded.
                if (!expanded) {
                    val position = viewHolder.adapterPosition
                    scrollToExpandedItem(position)
                }
            }
        }


        if (viewHolder is LocationFilterWidgetViewHolder) {
            // The action is read when the request fires, so onLocationRequest may be called after
            // holders already exist.
            viewHolder.onLocationRequest { location ->
                onLocationRequestAction?.invoke(location)
            }

            viewHolder.setOnLocationClearHandler {
                // The target row is found by model type, so the first LocationFilterWidgetModel in
                // the list is the one cleared.
                val index = widgets.indexOfFirst { widget ->
                    widget is LocationFilterWidgetModel
                }
                (widgets[index] as? LocationFilterWidgetModel)?.let { filterWidgetModel ->
                    filterWidgetModel.selectionDelegate?.clearSelection()
                    // The selection is cleared before the callback and the rebind, so both see the
                    // emptied state.
                    onClearLocation()
                    notifyItemChanged(index)
                }
            }

        }

        if (viewHolder is FreeTextFilterWidgetViewHolder) {
            viewHolder.setOnFreeTextClearHandler {
                // clear the keyword.
                val index = widgets.indexOfFirst { widget ->
                    widget is FreeTextFilterWidgetModel
                }
                (widgets[index] as? FreeTextFilterWidgetModel)?.let { filterWidgetModel ->
                    filterWidgetModel.selectionDelegate?.clearSelection()
                    onClearFreeText()
                    notifyItemChanged(index)
                }
            }
        }
        return viewHolder
    }

    override fun getItemCount(): Int = widgets.size

    override fun onBindViewHolder(
        holder: BaseWidgetViewHolder,
        position: Int
    ) {
        val filterWidgetModel = getItem(position)
        holder.bindView(filterWidgetModel) {
            // Once the accumulator is false, later widgets are not asked. For validity results
            // true, false, true the fold returns false and never calls the third widget's
            // isValidInput.
            val isValidInput = widgets.fold(true) { acc, widgetModel ->
                if (acc) widgetModel.isValidInput() else acc
            }
            notifyIsValidInput(isValidInput)
        }

        // Holders are recycled, so both branches set visibility and layout params. Otherwise a row
        // bound after a hidden one could keep its zero size.
        if (filterWidgetModel.isHidden) {
            // to hide item OP is to use visibility to Gone and set layout params to 0
            holder.itemView.visibility = View.GONE
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }

        // Non-expandable widgets have no header group.
        holder.itemView.findViewById<Group>(R.id.filterHeaderGroup)
            ?.isGone = !filterWidgetModel.isExpandable

        // For an expandable row, the selected-info text shows only while the row is collapsed.
        if (filterWidgetModel.isExpandable) {
              holder.itemView.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv)
                  ?.isGone = filterWidgetModel.isExpanded
        } else {
            holder.itemView.findViewById<AppCompatTextView>(R.id.filterItemSelectedInfoTv)?.isGone =
                true
        }

        // The position is captured at bind time. The listener is removed before notifyItemChanged,
        // so the rebind registers a new one instead of stacking callbacks.
        filterWidgetModel.setUpdateUIListener {
            holder.itemView.post {
                filterWidgetModel.removeUpdateUIListener()
                notifyItemChanged(position)
            }
        }
    }

    override fun shouldDrawDivider(position: Int): Boolean {
        // For example, with itemCount 4, position 3 is the last row and gets no divider, and a
        // hidden row never gets one.
        return !getItem(position).isHidden && position < itemCount - 1
    }

    private var onLocationRequestAction: ((String) -> Unit)? = null

    fun onLocationRequest(action: (location: String) -> Unit) {
        onLocationRequestAction = action
    }

    fun getItem(position: Int): IFilterWidgetModelDelegate {
        return widgets[position]
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return filterViewHolderFactory.getViewTypeForWidget(item)
    }

    /**
     * Nothing changes unless the list contains a location widget. The keyword and seek bar steps
     * use getOrNull, so a missing widget of either type is skipped. value decides whether the seek
     * bar group is visible.
     */
    fun onLocationChanged(value: Boolean, locationSelectedCode: String?, keyword: String?) {
        val locationItemIndex = widgets.indexOfFirst { filterWidgetModel ->
            filterWidgetModel is LocationFilterWidgetModel
        }
        if (locationItemIndex >= 0) {
            (widgets[locationItemIndex] as? LocationFilterWidgetModel)?.let { filterWidgetModel ->
                filterWidgetModel.selectionDelegate?.setSelectedCode(locationSelectedCode)
                notifyItemChanged(locationItemIndex)
            }

            val keywordPosition = widgets.indexOfFirst { filterWidgetModel ->
                filterWidgetModel is FreeTextFilterWidgetModel
            }
            (widgets.getOrNull(keywordPosition) as? FreeTextFilterWidgetModel)?.let { filterWidgetModel ->
                filterWidgetModel.selectionDelegate?.setSelectedCode(keyword)
                notifyItemChanged(keywordPosition)
            }

            val index = widgets.indexOfFirst { filterWidgetModel ->
                filterWidgetModel is SeekBarGroupFilterWidgetModel
            }
            (widgets.getOrNull(index) as? SeekBarGroupFilterWidgetModel)?.let { filterWidgetModel ->
                filterWidgetModel.setIgnoreCondition(true)
                // The ignore condition is set to true only around setHidden and notifyItemChanged,
                // and then set back to false.
                filterWidgetModel.setHidden(!value)
                notifyItemChanged(index)
                filterWidgetModel.setIgnoreCondition(false)
            }
        }
    }


    fun setWidgetsToAdapter(widgetList: List<IFilterWidgetModelDelegate>) {
        this.widgets.clear()
        this.widgets.addAll(widgetList)
        // The whole list changes at once, so every row is rebound and every view type is
        // recomputed.
        notifyDataSetChanged()
    }

    private fun scrollToExpandedItem(position: Int) {
        // Posting defers the scroll until after the pending redraw of the toggled row, and
        // _recycler is read again when the posted work runs.
        _recycler?.post {
            // recheck recycler still attached
            _recycler?.smoothScrollToPosition(position)
        }
    }
}
