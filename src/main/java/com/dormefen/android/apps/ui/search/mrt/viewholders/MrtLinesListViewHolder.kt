/*
 * Binds an MrtLine row that has two CheckBoxes, one for selecting the line and one for expanding
 * it. A tap anywhere on the row is forwarded to the expand box. Listeners are cleared before
 * states are set and attached again afterwards, so rebinding a recycled row does not fire the
 * previous item's callbacks. The selection callback is kept in a field so that
 * updateCheckBoxWithoutCallback can change the selection box silently and then reconnect it.
 */
package com.dormefen.android.apps.ui.search.mrt.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.util.LogUtils
import com.google.android.material.card.MaterialCardView
import com.obrolio.android.core.entity.MrtLine
import android.view.View

class MrtLinesListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val tag: String = MrtLinesListViewHolder::class.java.simpleName

    /**
     * Holds the latest selection callback from bindView. It is null until the first bind, so a
     * listener reattached before then does nothing.
     */
    private var _checkedCallback: ((Boolean) -> Unit)? = null

    fun bindView(
        mrt: MrtLine,
        expanded: Boolean,
        checked: Boolean,
        checkedCallback: (Boolean) -> Unit,
        expandViewCallback: (Boolean) -> Unit
    ) {
        _checkedCallback = checkedCallback
        itemView.findViewById<TextView>(R.id.mrtLineId).text = mrt.id
        itemView.findViewById<TextView>(R.id.mrtLineName).text = mrt.name

        // Listeners must be removed first; otherwise setting isChecked below would notify
        // callbacks that still belong to the previous item.
        itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.buttonExpand).setOnCheckedChangeListener(null)
        itemView.setOnClickListener(null)

        itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = checked
        itemView.findViewById<CheckBox>(R.id.buttonExpand).isChecked = expanded
        bindLineColor(mrt.color)

        itemView.findViewById<CheckBox>(R.id.buttonExpand).setOnCheckedChangeListener { _, isChecked ->
            expandViewCallback(isChecked)
        }
        itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
            checkedCallback(isChecked)
        }
        // performClick toggles the expand box, and that box's listener then passes the new state
        // to expandViewCallback.
        itemView.setOnClickListener {
            itemView.findViewById<CheckBox>(R.id.buttonExpand).performClick()
        }
    }

    /**
     * Colour text that cannot be parsed is logged through LogUtils, and the background keeps its
     * previous tint.
     */
    private fun bindLineColor(colors: String) {
        try {
            ViewCompat.setBackgroundTintList(
                itemView.findViewById<MaterialCardView>(R.id.mrtLinesBg),
                ColorStateList.valueOf(Color.parseColor(colors))
            )
        } catch (e: Exception) {
            LogUtils.e(tag, "Exception while setting color", e)
        }
    }

    /**
     * Shows a state change made elsewhere without passing it back through the selection callback.
     * Afterwards it reattaches a listener that forwards later user changes to the stored callback.
     */
    fun updateCheckBoxWithoutCallback(isChecked: Boolean) {
        itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = isChecked
        itemView.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, newIsChecked ->
            _checkedCallback?.invoke(newIsChecked)
        }
    }
}
