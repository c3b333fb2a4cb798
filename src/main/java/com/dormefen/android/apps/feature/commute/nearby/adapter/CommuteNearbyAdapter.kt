/*
 * A RecyclerView adapter for nearby commute destinations, where each row shows travel times for
 * transit, driving and walking, and at most one mode in the whole list is highlighted. Taps on a
 * mode label and calls to setSelectedItem both go through onModeClick. It animates the parent,
 * clears the old row with a -1 payload, stores the new position and mode, repaints the tapped row
 * with the mode as payload, and reports the choice. Payload binds only repaint highlights, while
 * full binds rebuild the row and then reapply the stored selection.
 */
package com.dormefen.android.apps.feature.commute.nearby.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.commute.BaseCommuteItemAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.core.entity.CommuteMode

class CommuteNearbyAdapter(
    onButtonAddClick: (View) -> Unit,
    onItemClick: (CommuteWidgetItem) -> Unit,
    onItemModeClick: (CommuteWidgetItem, CommuteMode) -> Unit
) : BaseCommuteItemAdapter<CommuteNearbyAdapter.ViewHolder>(
    onButtonAddClick, onItemClick,
    R.layout.layout_commute_item_nearby,
    R.layout.layout_commute_item_add_cardless
) {

    /**
     * Holds the adapter position of the selected row and its mode value. A position of -1 means
     * nothing is selected.
     */
    private var selectedItem: Pair<Int, Int> = -1 to -1

    /**
     * Set by onCreateViewHolder and used as the transition root. It stays null until the first
     * holder is created, and until then mode clicks skip the animation.
     */
    private var parentView: ViewGroup? = null

    /**
     * Example: with 2 to 4 stored, tapping driving on row 5 sends notifyItemChanged(2, -1) to
     * clear row 2 and stores 5 to 2. It then sends notifyItemChanged(5, 2). Picking a different
     * mode on the same row skips the clear, because that row's payload repaints all three labels.
     */
    private val onModeClick: (Int, Int) -> Unit = { position, mode ->
        parentView?.let { view ->
            TransitionManager.beginDelayedTransition(
                view,
                ChangeBounds()
            )
        }
        if (selectedItem.first != -1 && selectedItem.first != position)
            notifyItemChanged(selectedItem.first, -1)

        selectedItem = position to mode
        notifyItemChanged(position, mode)
        onItemModeClick(dataSet[position], CommuteMode.fromInt(mode))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        parentView = parent
        return LayoutInflater.from(parent.context)
            .inflate(getLayoutRes(viewType), parent, false)
            .run {
                ViewHolder(this)
            }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only positions that have a dataSet entry get mode listeners.
        dataSet.getOrNull(position)?.let {
            holder.bindItemMode(position, onModeClick)
        }
        // Clears any mode left checked from the row this holder showed before.
        holder.bindItemModeVisual(-1)

        super.onBindViewHolder(holder, position)

        // Reapplies the stored mode after the reset above, so a scrolled-back or fully rebound row
        // keeps its highlight.
        if (position == selectedItem.first)
            holder.bindItemModeVisual(selectedItem.second)
    }

    /**
     * A non-empty payload list only repaints highlights, using just the first payload. A payload
     * of -1 unchecks all three labels, and a first payload that is not an Int changes nothing.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty())
            onBindViewHolder(holder, position)
        else
            (payloads.first() as? Int)?.let {
                holder.bindItemModeVisual(it)
            }
    }

    class ViewHolder(view: View) : BaseCommuteItemAdapter.ViewHolder(view) {

        override fun bindButtonAdd(onClick: (View) -> Unit) {
            itemView.findViewById<MaterialButton>(R.id.commuteWidgetButtonAdd).setOnClickListener { onClick(it) }
        }

        override fun bindItem(item: CommuteWidgetItem, onClick: (CommuteWidgetItem) -> Unit) {
            itemView.findViewById<MaterialTextView>(R.id.commuteItemDestination).text = item.destinationName
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModePublic).setDurationText(item.travelTime[CommuteMode.TRANSIT])
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModeDriving).setDurationText(item.travelTime[CommuteMode.DRIVING])
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModeWalking).setDurationText(item.travelTime[CommuteMode.WALKING])
            // A label stays clickable when its mode has no entry or when the entry's first value
            // is not -1L. A non-clickable label is also skipped by setChecked.
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModePublic).isClickable =
                item.travelTime[CommuteMode.TRANSIT]?.let {
                    it.first != -1L
                } ?: true
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModeDriving).isClickable =
                item.travelTime[CommuteMode.DRIVING]?.let {
                    it.first != -1L
                } ?: true
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModeWalking).isClickable =
                item.travelTime[CommuteMode.WALKING]?.let {
                    it.first != -1L
                } ?: true
        }

        // Mode values: 1 = public transport, 2 = driving, 4 = walking
        fun bindItemMode(position: Int, onItemModeClick: (Int, Int) -> Unit) {
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModePublic).setOnClickListener {
                onItemModeClick(position, 1)
            }
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModeDriving).setOnClickListener {
                onItemModeClick(position, 2)
            }
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModeWalking).setOnClickListener {
                onItemModeClick(position, 4)
            }
        }

        /**
         * The argument is a mode value, not a row position. It checks at most the one label whose
         * CommuteMode value matches, so -1 leaves every label unchecked.
         */
        fun bindItemModeVisual(position: Int) {
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModePublic).setChecked(position == CommuteMode.TRANSIT.value)
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModeDriving).setChecked(position == CommuteMode.DRIVING.value)
            itemView.findViewById<MaterialTextView>(R.id.commuteItemTvModeWalking).setChecked(position == CommuteMode.WALKING.value)
        }

        private fun View?.setChecked(checked: Boolean) {
            // Do not change the view if it is not clickable
            if (this?.isClickable == false) return
            // Disabling the checked label stops a second tap on the mode that is already selected.
            this?.isEnabled = !checked
            if (checked) {
                this?.setBackgroundResource(R.drawable.background_light_red_radius_16)
            } else {
                this?.setBackgroundResource(0)
                // Removing the background also sets horizontal padding to zero while keeping the
                // vertical padding.
                this?.setPadding(0, this.paddingTop, 0, paddingBottom)
            }
        }
    }

    /**
     * Follows the same path as a tap, so it also animates and calls onItemModeClick. The row is
     * found with indexOf, which returns the first equal item.
     */
    fun setSelectedItem(item: CommuteWidgetItem, mode: CommuteMode) {
        onModeClick(dataSet.indexOf(item), mode.value)
    }
}
