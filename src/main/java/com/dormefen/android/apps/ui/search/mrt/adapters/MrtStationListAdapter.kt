/*
 * Shows MRT lines as expandable parent rows with their stations as child rows, each row carrying a
 * check box tied to the shared selection delegate. Checking a line sets the selection of every one
 * of its stations and refreshes its visible station rows with a Boolean payload. Checking a
 * station adjusts a per-line count of selected stations, then sets the line's own selection to
 * whether that count equals its station total. submitAndNotify seeds the list, expanded ids,
 * selection and counts, and should run before rows are bound. updateViewFor hands each Boolean
 * payload to the holder's updateCheckBoxWithoutCallback.
 */
package com.dormefen.android.apps.ui.search.mrt.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.search.mrt.viewholders.MrtLinesListViewHolder
import com.dormefen.android.apps.ui.search.mrt.viewholders.MrtStationListViewHolder
import com.obrolio.android.apps.features.mrt.MrtSelectionDelegate
import com.obrolio.android.core.entity.MrtLine
import com.obrolio.android.core.entity.MrtStation

class MrtStationListAdapter(
    private val selectionDelegate: MrtSelectionDelegate,
    private val onItemCheck: () -> Unit
) : ExpandableRecyclerViewAdapter<RecyclerView.ViewHolder>() {

    /**
     * Captured on attach for the line check handler's posted update; while null, that posted
     * update is skipped.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Parent rows in display order, replaced wholesale by submitAndNotify; empty until then, so
     * getParentCount returns 0.
     */
    private var mrtLineList = emptyList<MrtLine>()

    /**
     * Ids of lines whose stations are shown; being a set, adding an id twice has no effect.
     */
    private val expandedMrtLineId = hashSetOf<String>()

    /**
     * Selected-station count per line id, seeded from selectedCount in submitAndNotify and kept in
     * step by both check handlers.
     */
    private val selectedMrtStationCountForMrtLine = hashMapOf<String, Int>()

    override fun getParentCount(): Int =
        mrtLineList.size

    override fun isParentExpandedFor(position: Int): Boolean {
        return expandedMrtLineId.contains(mrtLineList[position].id)
    }

    override fun getChildCountFor(position: Int): Int {
        return mrtLineList[position].stations.size
    }

    override fun getParentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_mrt_line_list, parent, false)
        return MrtLinesListViewHolder(itemView)
    }

    override fun getChildViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_mrt_station_list, parent, false)
        return MrtStationListViewHolder(itemView)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun bindParentFor(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MrtLinesListViewHolder) {
            val item = mrtLineList[position]
            holder.bindView(
                item,
                expandedMrtLineId.contains(item.id),
                selectionDelegate.containsId(item.id),
                { isChecked ->
                    val parentPosition = getAdapterPositionForParent(position)

                    selectionDelegate.setSelection(item.id, isChecked)
                    // Checking the line selects every station, so the count jumps to the station
                    // total; unchecking resets it to 0.
                    if (isChecked) {
                        selectedMrtStationCountForMrtLine[item.id] = item.stations.size
                    } else {
                        selectedMrtStationCountForMrtLine[item.id] = 0
                    }

                    item.stations.forEach { station ->
                        selectionDelegate.setSelection(station.id, isChecked)
                    }

                    // Only expanded lines have station rows to refresh; posting runs the notify
                    // later on the view's queue. Example: line row at 4 with 3 stations refreshes
                    // positions 5 to 7.
                    if (expandedMrtLineId.contains(item.id)) {
                        recyclerView?.post {
                            notifyItemRangeChanged(parentPosition + 1, item.stations.size, isChecked)
                        }
                    }

                    onItemCheck()
                }, { isExpand ->
                    if (isExpand) {
                        // The set is updated before notifying so later binds read the new expanded
                        // state.
                        expandedMrtLineId.add(item.id)
                        notifyParentExpandedAt(position)
                    } else {
                        expandedMrtLineId.remove(item.id)
                        notifyParentCollapseAt(position)
                    }
                }
            )
        }
    }

    override fun bindChildFor(holder: RecyclerView.ViewHolder, parentPosition: Int, childPosition: Int) {
        if (holder is MrtStationListViewHolder) {
            val mrtLine = mrtLineList[parentPosition]
            val mrtStation = mrtLineList[parentPosition].stations[childPosition]
            holder.bindView(
                mrtStation,
                selectionDelegate.containsId(mrtStation.id),
                { isChecked ->
                    selectionDelegate.setSelection(mrtStation.id, isChecked)
                    onItemCheck()

                    // Adjusts only when the map already holds a count for the line; otherwise
                    // nothing changes and isAllSelected below falls back to false. Example: 2 of 3
                    // selected, checking the third gives 3.
                    selectedMrtStationCountForMrtLine[mrtStation.lineId]?.let { oldMrtStationCount ->
                        if (isChecked) {
                            selectedMrtStationCountForMrtLine[mrtLine.id] = oldMrtStationCount.inc()
                        } else {
                            selectedMrtStationCountForMrtLine[mrtLine.id] = oldMrtStationCount.dec()
                        }
                    }

                    val parentMrtId = getAdapterPositionForParent(parentPosition)
                    val selectedMrtStationChildrenCount = selectedMrtStationCountForMrtLine[mrtLine.id]

                    // compare the selected children count with the total children count
                    // and update the parent's checked state accordingly
                    val isAllSelected = selectedMrtStationChildrenCount?.let {
                        val totalChildrenCount = mrtLine.stations.size
                        it == totalChildrenCount
                    } ?: false
                    // Overwritten on every station check, so unchecking any one station unchecks
                    // its line.
                    selectionDelegate.setSelection(mrtStation.lineId, isAllSelected)
                    // The Boolean payload reaches updateViewFor for the line row.
                    notifyItemRangeChanged(parentMrtId, 1, isAllSelected)
                }
            )
        }
    }

    override fun updateViewFor(holder: RecyclerView.ViewHolder, payload: Any) {
        // Holders or payloads of any other type are ignored.
        if (holder is MrtLinesListViewHolder && payload is Boolean) {
            holder.updateCheckBoxWithoutCallback(payload)
        } else if (holder is MrtStationListViewHolder && payload is Boolean) {
            holder.updateCheckBoxWithoutCallback(payload)
        }
    }

    fun submitAndNotify(list: List<MrtLine>, expandedParentId: String, selectedMrtId: List<String>) {
        // Nothing is cleared first, so earlier expanded ids and earlier selections stay in place.
        expandedMrtLineId.add(expandedParentId)
        selectionDelegate.addAll(selectedMrtId)
        mrtLineList = list
        list.forEach { mrtLine ->
            val selectedCount = mrtLine.selectedCount
            selectedMrtStationCountForMrtLine[mrtLine.id] = selectedCount
            // Example: 4 of 4 selected marks the line checked; a line with no stations and a count
            // of 0 is marked too. A line short of full is left as the delegate has it.
            if (selectedCount == mrtLine.stations.size) {
                selectionDelegate.setSelection(mrtLine.id, true)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Makes no notify call; with the count map empty, station checks skip count updates until
     * submitAndNotify seeds it again.
     */
    fun clearMrtListSelection() {
        selectionDelegate.clearSelection()
        selectedMrtStationCountForMrtLine.clear()
    }
}
