/*
 * Backs the commute management list: item rows show the destination, address, travel time per mode
 * and a remove control, followed by an add row at index dataSet.size, as the notifications here
 * assume. add and remove change dataSet directly and send matching insert and remove
 * notifications. They also switch buttonAddEnabled, so the add row is dropped when a third item
 * arrives and comes back after a removal. The remove control passes its item and bind-time
 * position to onItemRemove.
 */
package com.dormefen.android.apps.feature.commute.manage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.commute.BaseCommuteItemAdapter
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.core.entity.CommuteMode
import kotlinx.android.synthetic.main.layout_commute_item.view.*
import kotlinx.android.synthetic.main.layout_commute_item_add_cardless.view.*

class CommuteManageAdapter(
    private val onItemRemove: (item: CommuteWidgetItem, position: Int) -> Unit,
    onButtonAddClick: (View) -> Unit,
    onItemClick: (CommuteWidgetItem) -> Unit
) : BaseCommuteItemAdapter<CommuteManageAdapter.ViewHolder>(
    onButtonAddClick,
    onItemClick,
    R.layout.layout_commute_item,
    R.layout.layout_commute_item_add_cardless
) {

    class ViewHolder(view: View) : BaseCommuteItemAdapter.ViewHolder(view) {

        /**
         * Item rows always show the remove control and the address. Each travel time is looked up
         * in the item's travelTime map by mode, so a mode missing from the map passes null to
         * setDurationText.
         */
        override fun bindItem(item: CommuteWidgetItem, onClick: (CommuteWidgetItem) -> Unit) {
            itemView.commuteWidgetTvRemove.visibility = View.VISIBLE
            itemView.commuteWidgetTvAddress.visibility = View.VISIBLE

            itemView.commuteWidgetTitle.text = item.destinationName
            itemView.commuteWidgetTvAddress.text = item.locationName

            itemView.commuteWidgetTvModePublic.setDurationText(
                item.travelTime[CommuteMode.TRANSIT]
            )

            itemView.commuteWidgetTvModeDriving.setDurationText(
                item.travelTime[CommuteMode.DRIVING]
            )

            itemView.commuteWidgetTvModeWalking.setDurationText(
                item.travelTime[CommuteMode.WALKING]
            )

            itemView.setOnClickListener { onClick(item) }
        }

        override fun bindButtonAdd(onClick: (View) -> Unit) {
            itemView.commuteWidgetButtonAdd.setOnClickListener { onClick(it) }
        }

        /**
         * The position is the one the row had when bound, and it is handed unchanged to the remove
         * callback.
         */
        fun bindRemoveListener(
            item: CommuteWidgetItem,
            position: Int,
            remove: (item: CommuteWidgetItem, position: Int) -> Unit
        ) {
            itemView.commuteWidgetTvRemove.setOnClickListener { remove(item, position) }
        }

    }

    // region Public Methods

    fun remove(item: CommuteWidgetItem) {
        // The index is read before removing because the notification needs the row the item
        // occupied.
        val index = dataSet.indexOf(item)
        dataSet.remove(item)

        // Example: three items with the add row hidden. Removing one leaves two, turns the flag
        // back on and inserts the add row at index 2.
        val addWasHidden = !buttonAddEnabled
        buttonAddEnabled = true

        notifyItemRemoved(index)

        // The add row comes back just after the remaining items.
        if (addWasHidden) {
            notifyItemInserted(dataSet.size)
        }
    }

    fun add(item: CommuteWidgetItem, position: Int) {
        // Two items before this call means the new one is the third, so the add row at index 2 is
        // hidden and its removal is announced first.
        if (dataSet.size == 2) {
            buttonAddEnabled = false

            notifyItemRemoved(dataSet.size)
        }

        // Any position at or past the end appends. For example, position 5 with one item stored
        // inserts at index 1.
        if (position < dataSet.size) {
            dataSet.add(position, item)

            notifyItemInserted(position)
        } else {
            dataSet.add(item)

            notifyItemInserted(dataSet.size - 1)
        }
    }

    // endregion

    // region ViewHolder Impl

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutRes = getLayoutRes(viewType)
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // getOrNull returns null for the add row's position, so only item rows get a remove
        // listener.
        dataSet.getOrNull(position)?.let { holder.bindRemoveListener(it, position, onItemRemove) }
    }

    // endregion
}
