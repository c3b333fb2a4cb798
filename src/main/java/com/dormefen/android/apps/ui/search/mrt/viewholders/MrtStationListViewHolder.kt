/*
 * Binds an MrtStation row: the station name, a selection CheckBox that a tap anywhere on the row
 * toggles, and a line indicator coloured from the station's colour list. Binding clears listeners,
 * sets the state and then attaches them again, so recycling a row never reports the old item's
 * state. The callback is stored in a field so that updateCheckBoxWithoutCallback can set the box
 * silently and reconnect it.
 */
package com.dormefen.android.apps.ui.search.mrt.viewholders

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.search.mrt.widget.MrtLineIndicator
import com.obrolio.android.core.entity.MrtStation

class MrtStationListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal val tag: String = MrtStationListViewHolder::class.java.simpleName

    /**
     * Is null until bindView runs, and until then the reattached listener forwards nothing.
     */
    private var _checkedCallback: ((Boolean) -> Unit)? = null

    fun bindView(
        station: MrtStation,
        checked: Boolean,
        checkedCallback: (Boolean) -> Unit
    ) {
        _checkedCallback = checkedCallback
        itemView.findViewById<TextView>(R.id.mrtStationName).text = station.name
        itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
        itemView.setOnClickListener(null)

        itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = checked
        bindStationColor(station.colors)

        itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
            checkedCallback(isChecked)
        }
        // A tap on the row clicks the CheckBox, which flips its state and reaches checkedCallback
        // through the listener above.
        itemView.setOnClickListener {
            itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
        }
    }

    /**
     * Removes the listener around the state change, so only later user toggles reach the stored
     * callback.
     */
    fun updateCheckBoxWithoutCallback(isChecked: Boolean) {
        itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = isChecked
        itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, newIsChecked ->
            _checkedCallback?.invoke(newIsChecked)
        }
    }

    /**
     * Drops null entries and strings that parseColor rejects. For example, ["#FF0000", null,
     * "bad"] yields one colour, and if none survive the indicator receives an empty array.
     */
    private fun bindStationColor(colors: List<String?>) {
        val color = colors
            .filterNotNull()
            .mapNotNull {
                try {
                    Color.parseColor(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            }
            .toTypedArray()
        itemView.findViewById<MrtLineIndicator>(R.id.mrtLineIndicator).setMrtLineColors(color)
    }
}
