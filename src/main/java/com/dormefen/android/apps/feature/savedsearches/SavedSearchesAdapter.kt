/*
 * Binds a list of saved-search alerts into rows. Each row shows the alert name, an optional
 * location line, and a summary built from property type, bedroom count, price range and the number
 * of other filled criteria. The adapter keeps an edit-mode flag and a set of checked alert ids. In
 * edit mode a tap toggles the row's id in that set and rebinds the row; otherwise the tap goes to
 * the listener. A long press reports to the listener and then turns edit mode on, which only later
 * binds pick up.
 */
package com.dormefen.android.apps.feature.savedsearches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.config.PGConfigApplication
import com.dormefen.android.apps.util.StringUtils
import com.obrolio.android.core.entity.Alert

class SavedSearchesAdapter(
    private val alertInteractionListener: SavedSearchListInteractionListener,
    private val alerts: ArrayList<Alert>
) : RecyclerView.Adapter<SavedSearchesAdapter.AlertViewHolder>() {

    //region members
    var editMode = false
    /**
     * Selection is keyed by alert id, not position. setData does not clear it, so ids stay in the
     * set until clearCheckedList.
     */
    private val checkedItems: HashSet<Long> = hashSetOf()
    //endregion

    //region ViewHolder
    class AlertViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Every view of the row is set on each call, with visibility set in both branches, so a
        // recycled row never keeps an earlier alert's state.
        fun bind(alert: Alert, isEditMode: Boolean, isChecked: Boolean) {
            val siListingCriteriaType = itemView.context.getString(R.string.alert_criteria_type)
            itemView.findViewById<TextView>(R.id.text1).text = alert.alertName
            val siListingCriteriaLocation = itemView.context.getString(R.string.alert_criteria_location)

            // Takes the first criterion whose name matches the location label case-insensitively
            // and has a non-empty value; later location entries are ignored.
            val locationFilter = alert.criteria?.firstOrNull {
                siListingCriteriaLocation.equals(it.name, ignoreCase = true) && !it.value.isNullOrEmpty()
            }
            if (locationFilter != null) {
                itemView.findViewById<TextView>(R.id.text3).text = locationFilter.value
                itemView.findViewById<TextView>(R.id.text3).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.text3).visibility = View.GONE
            }

            val stringBuilder = StringBuilder()

            // Falls back to maxBed when minBed is null, so an alert with only maxBed 3 reads as 3
            // bedrooms; if both are null, no bedroom text is added.
            val minimumBedrooms = when {
                alert.minBed != null -> alert.minBed
                else -> alert.maxBed
            }

            // Anything not explicitly residential is shown as commercial
            when (alert.isCommercial) {
                false -> stringBuilder.append(itemView.context.getString(R.string.title_Residential))
                else -> stringBuilder.append(itemView.context.getString(R.string.title_Commercial))
            }

            // A null count, or a negative value other than -1, matches no branch and adds nothing.
            when (minimumBedrooms) {
                -1 -> {
                    stringBuilder.append(itemView.context.getString(R.string.alert_room))
                }
                0 -> {
                    stringBuilder.append(itemView.context.getString(R.string.alert_studio))
                }
                in 1..Int.MAX_VALUE -> {
                    // The count is both the plural selector and the format argument, so 2 picks
                    // the plural form and fills in 2.
                    stringBuilder.append(
                        itemView.context.resources.getQuantityString(
                            R.plurals.alert_bedrooms, minimumBedrooms!!, minimumBedrooms
                        )
                    )
                }
            }

            when {
                // At most one branch matches, and nothing is added when both prices are null. Each
                // price renders as currency sign, a space, then the formatted amount.
                alert.maxPrice != null && alert.minPrice != null -> {
                    stringBuilder.append(
                        itemView.context.getString(
                            R.string.alert_range,
                            getPriceString(itemView.context, alert.minPrice!!),
                            getPriceString(itemView.context, alert.maxPrice!!)
                        )
                    )
                }
                alert.maxPrice == null && alert.minPrice != null -> {
                    stringBuilder.append(
                        itemView.context.getString(
                            R.string.alert_range_more_than,
                            getPriceString(itemView.context, alert.minPrice!!)
                        )
                    )
                }
                alert.maxPrice != null && alert.minPrice == null -> {
                    stringBuilder.append(
                        itemView.context.getString(
                            R.string.alert_range_less_than,
                            getPriceString(itemView.context, alert.maxPrice!!)
                        )
                    )
                }
            }

            // Counts filled criteria that are neither location nor type. For example, location,
            // type and two others filled gives 2. The count stays 0 when criteria is null.
            var additionalFilters = 0
            alert.criteria?.filter {
                !it.value.isNullOrEmpty() && !siListingCriteriaLocation.equals(it.name, ignoreCase = true)
                        && !siListingCriteriaType.equals(it.name, ignoreCase = true)
            }?.size?.run {
                additionalFilters = this
            }

            if (additionalFilters > 0) {
                stringBuilder.append(itemView.context.getString(R.string.alert_additional_filters, additionalFilters))
            }

            // The pieces are joined with no separators, so any spacing comes from the string
            // resources.
            itemView.findViewById<TextView>(R.id.text2).text = stringBuilder.toString()

            // INVISIBLE rather than GONE keeps the space for both the checkbox and the icon, so
            // the row layout does not shift when the mode changes.
            itemView.findViewById<CheckBox>(R.id.checkbox).apply {
                visibility = if (isEditMode) View.VISIBLE else View.INVISIBLE
            }
            itemView.findViewById<ImageView>(R.id.search).apply {
                visibility = if (isEditMode) View.INVISIBLE else View.VISIBLE
            }

            // Outside edit mode the box shows unchecked even if the id is still in the checked
            // set.
            itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = isEditMode && isChecked
        }

        private fun getPriceString(context: Context, price: Long) =
            "${PGConfigApplication.getCurrencySign(context)} ${StringUtils.formatCurrencyString(itemView.context, price.toDouble())}"
    }
    //endregion

    private fun toggleCheckedItem(index: Int) {
        // -1 is RecyclerView.NO_POSITION, returned when the holder no longer has an adapter
        // position.
        if (index == -1) return

        if (checkedItems.contains(alerts[index].id)) {
            checkedItems.remove(alerts[index].id)
        } else {
            checkedItems.add(alerts[index].id)
        }

        // Rebinds only this row so its checkbox shows the new state.
        notifyItemChanged(index)
    }

    //region adapter overrides
    override fun getItemCount(): Int {
        return alerts.size
    }

    /**
     * Copies into the constructor's ArrayList instead of replacing it, so any other holder of that
     * list sees the new contents.
     */
    fun setData(alerts: List<Alert>) {
        this.alerts.clear()
        this.alerts.addAll(alerts)
        notifyDataSetChanged()
    }

    /**
     * Every visible row is redrawn because any checkbox may change.
     */
    fun clearCheckedList() {
        checkedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns the live set, not a copy, so later toggles show through it.
     */
    val checkedList: Set<Long> get() {
        return checkedItems
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        val alert = alerts[position]
        holder.bind(alert, editMode, checkedItems.contains(alert.id))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {

        val searchesView = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_saved_search_2, parent, false)
        val viewHolder = AlertViewHolder(searchesView)

        // Listeners are attached once per holder and read adapterPosition at click time, so they
        // follow whatever alert the holder currently shows.
        viewHolder.itemView.setOnClickListener {
            when {
                // In edit mode a tap only toggles selection; onClick is not called.
                editMode -> toggleCheckedItem(viewHolder.adapterPosition)
                else -> {
                    val item = viewHolder.adapterPosition
                    if (item == RecyclerView.NO_POSITION) return@setOnClickListener
                    val alert = alerts[viewHolder.adapterPosition]
                    alertInteractionListener.onClick(item, alert)
                }
            }
        }
        // Returning true consumes the event so a plain click does not also fire, even when the
        // position is gone.
        viewHolder.itemView.setOnLongClickListener {
            val item = viewHolder.adapterPosition
            if (item == RecyclerView.NO_POSITION) return@setOnLongClickListener true
            val alert = alerts[viewHolder.adapterPosition]
            alertInteractionListener.onLongPress(item, alert)
            // Set after the callback, so editMode is still false during onLongPress.
            editMode = true
            true
        }
        return viewHolder
    }
    //endregion
}
