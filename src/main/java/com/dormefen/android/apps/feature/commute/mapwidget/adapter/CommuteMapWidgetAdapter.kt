/*
 * Shows commute destinations in a list for the map widget, with rows built from the fixed item and
 * add-button layouts handed to the shared base adapter. The base adapter's view type picks which
 * layout each holder inflates. The holder then either wires the add button or fills a destination
 * row with its title and per-mode travel times.
 */
package com.dormefen.android.apps.feature.commute.mapwidget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.commute.BaseCommuteItemAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.core.entity.CommuteMode

class CommuteMapWidgetAdapter(
    onButtonAddClick: (View) -> Unit,
    onItemClick: (CommuteWidgetItem) -> Unit,
) : BaseCommuteItemAdapter<CommuteMapWidgetAdapter.ViewHolder>(
    onButtonAddClick,
    onItemClick,
    R.layout.layout_commute_item_fixed,
    R.layout.layout_commute_item_add_fixed,
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates without attaching to the parent, because RecyclerView adds the row view itself.
        return LayoutInflater.from(parent.context)
            .inflate(getLayoutRes(viewType), parent, false)
            .let { ViewHolder(it) }
    }

    class ViewHolder(view: View) : BaseCommuteItemAdapter.ViewHolder(view) {

        override fun bindButtonAdd(onClick: (View) -> Unit) {
            itemView.findViewById<MaterialButton>(R.id.commuteWidgetButtonAdd)
                .setOnClickListener(onClick)
        }

        override fun bindItem(item: CommuteWidgetItem, onClick: (CommuteWidgetItem) -> Unit) {
            itemView.findViewById<MaterialTextView>(R.id.commuteWidgetTitle).text = item.destinationName

            // The transit time goes into the view whose ID says "public", while driving and
            // walking use their matching views.
            itemView.findViewById<MaterialTextView>(R.id.commuteWidgetTvModePublic)
                .setDurationText(item.travelTime[CommuteMode.TRANSIT])
            itemView.findViewById<MaterialTextView>(R.id.commuteWidgetTvModeDriving)
                .setDurationText(item.travelTime[CommuteMode.DRIVING])
            itemView.findViewById<MaterialTextView>(R.id.commuteWidgetTvModeWalking)
                .setDurationText(item.travelTime[CommuteMode.WALKING])
            // Each bind replaces the row's listener, so a recycled view reports the item it was
            // last bound to.
            itemView.setOnClickListener { onClick(item) }
        }
    }

}
