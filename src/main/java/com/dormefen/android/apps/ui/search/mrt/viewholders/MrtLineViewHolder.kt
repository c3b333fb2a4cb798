/*
 * Binds one MrtLine to a list row. It sets the row's accessibility description from its position,
 * shows the line id, shows or hides a selected-count badge, and tints a card with the line's
 * colour string.
 */
package com.dormefen.android.apps.ui.search.mrt.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.google.android.material.card.MaterialCardView
import com.obrolio.android.core.entity.MrtLine

class MrtLineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    internal val tag: String = MrtLineViewHolder::class.java.simpleName

    fun bindView(mrt: MrtLine, index: Int) {
        // The position is shifted by one, so the row at index 0 is described as number 1.
        itemView.contentDescription = itemView.resources.getString(
                R.string.mrt_line_name_automation,
                index + 1
        )

        itemView.findViewById<TextView>(R.id.mrtLineName).text = mrt.id
        // A count of zero hides the badge and blanks its text, while a count such as 3 shows "3".
        // Visibility is set in both branches because a recycled row may carry state from an
        // earlier bind.
        itemView.findViewById<TextView>(R.id.mrtSelectedCount).text = if (mrt.selectedCount == 0) {
            itemView.findViewById<TextView>(R.id.mrtSelectedCount).visibility = View.GONE
            ""
        } else {
            itemView.findViewById<TextView>(R.id.mrtSelectedCount).visibility = View.VISIBLE
            mrt.selectedCount.toString()
        }
        bindLineColor(mrt.color)
    }

    /**
     * Color.parseColor throws on text it cannot parse; the catch only logs, so the card keeps
     * whatever tint it already had.
     */
    private fun bindLineColor(colors: String) {
        try {
            ViewCompat.setBackgroundTintList(
                    itemView.findViewById<MaterialCardView>(R.id.mrtLines),
                    ColorStateList.valueOf(Color.parseColor(colors))
            )
        } catch (e: Exception) {
            Log.e(tag, "Exception while setting color", e)
        }
    }
}
