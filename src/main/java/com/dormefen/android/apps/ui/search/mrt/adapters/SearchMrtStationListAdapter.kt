/*
 * Shows a flat list of stations, each with a check box bound to the shared selection delegate.
 * Checking one records the station id in the delegate and calls onItemCheck. Unlike the expandable
 * adapter, it keeps no per-line counts and never touches a line's selection.
 */
package com.dormefen.android.apps.ui.search.mrt.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.search.mrt.viewholders.MrtStationListViewHolder
import com.obrolio.android.apps.features.mrt.MrtSelectionDelegate
import com.obrolio.android.core.entity.MrtStation

class SearchMrtStationListAdapter(
    private val selectionDelegate: MrtSelectionDelegate,
    private val onItemCheck: () -> Unit
) : RecyclerView.Adapter<MrtStationListViewHolder>() {

    /**
     * Kotlin throws if getItemCount reads this before submitAndNotify has run.
     */
    private lateinit var mMrtStationList: List<MrtStation>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MrtStationListViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_mrt_station_list, parent, false)
        return MrtStationListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mMrtStationList.size
    }

    override fun onBindViewHolder(holder: MrtStationListViewHolder, position: Int) {
        // The checked state is read from the delegate on each bind, so selections made through the
        // same delegate elsewhere show up when rows rebind.
        val selectedStation = mMrtStationList[position]
        holder.bindView(
            mMrtStationList[position],
            selectionDelegate.containsId(selectedStation.id),
            { isCheck ->
                selectionDelegate.setSelection(selectedStation.id, isCheck)
                onItemCheck()
            }
        )
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    fun submitAndNotify(list: List<MrtStation>) {
        mMrtStationList = list
        notifyDataSetChanged()
    }
}
