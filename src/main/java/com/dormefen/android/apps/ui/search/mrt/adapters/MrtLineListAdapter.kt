/*
 * Shows a flat list of MrtLine badges, inflating one badge layout per row, and reports each tap to
 * the MrtLineInteractionListener with the row position and its line. submitAndNotify replaces the
 * whole list and redraws every row. getUpdatedMrtList hands out a copy of the current list.
 */
package com.dormefen.android.apps.ui.search.mrt.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtLineInteractionListener
import com.dormefen.android.apps.ui.search.mrt.viewholders.MrtLineViewHolder
import com.obrolio.android.core.entity.MrtLine
import java.util.Collections

class MrtLineListAdapter(
    val listener: MrtLineInteractionListener
) : RecyclerView.Adapter<MrtLineViewHolder>() {

    internal val tag: String = MrtLineListAdapter::class.java.simpleName

    private var mrtLineList = listOf<MrtLine>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MrtLineViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_mrt_line_badge, parent, false)
        return MrtLineViewHolder(view)
    }

    override fun getItemCount(): Int = mrtLineList.size

    override fun onBindViewHolder(mrtLineVH: MrtLineViewHolder, position: Int) {
        val mrtLine = mrtLineList[position]
        mrtLineVH.bindView(mrtLine, position)
        mrtLineVH.itemView.setOnClickListener {
            // The position and line are captured when the row is bound, so the listener receives
            // the values from that bind.
            listener.onMrtLineClick(position = position, mrtLine = mrtLine)
        }
    }

    /**
     * Swaps in the given list by reference and asks RecyclerView to rebind every row, because no
     * item-level diff is computed.
     */
    fun submitAndNotify(list: List<MrtLine>) {
        mrtLineList = list
        notifyDataSetChanged()
    }

  fun sort() {
    Collections.sort(mrtLineList)
  }

    /**
     * toList returns a new list, so callers cannot change the list the adapter holds through the
     * result.
     */
    fun getUpdatedMrtList() = mrtLineList.toList()
}
