/*
 * Binds commute destination cards and an add card into a list shown either as a collapsed stack or
 * as an expanded list. Each bind first goes through the base adapter, then modifyLayout reshapes
 * the card from the shared isExpanded flag. A one-shot callback fires after the last position is
 * bound.
 */
package com.dormefen.android.apps.feature.commute.widget.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.commute.BaseCommuteItemAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.apps.entity.CommuteWidgetItem
import com.obrolio.android.core.entity.CommuteMode

class CommuteWidgetAdapter(
    onButtonAddClick: (View) -> Unit,
    onItemClick: (CommuteWidgetItem) -> Unit
) : BaseCommuteItemAdapter<CommuteWidgetAdapter.ViewHolder>(
    onButtonAddClick,
    onItemClick,
    R.layout.layout_commute_item,
    R.layout.layout_commute_item_add
) {

    /**
     * Shared by every holder's layout, so changing it rebinds all rows and each one recomputes its
     * margins and arrow visibility.
     */
    var isExpanded = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * One-shot hook that runs after the last row is bound and is then cleared, so it must be set
     * again before any later rebind that should trigger it.
     */
    var onFinishedBinding: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(getLayoutRes(viewType), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.modifyLayout(position, isExpanded)

        //notify when it's finished adding to the view hierarchy
        if (position == itemCount - 1) {
            // Posting to the item view delays the call until the current layout pass is done. The
            // field is cleared at once, so later binds of the last row do not repeat the call.
            onFinishedBinding?.let { holder.itemView.post { it() } }
            onFinishedBinding = null
        }
    }

    class ViewHolder(view: View) : BaseCommuteItemAdapter.ViewHolder(view) {

        /**
         * Pixel step by which each collapsed card is inset per position.
         */
        private val margin = view.context.resources.getDimensionPixelSize(R.dimen.padding)

        fun modifyLayout(position: Int, expanded: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Later positions get a lower Z, so position 0 draws on top and position 3 (Z -3)
                // sits beneath it.
                itemView.translationZ = -position.toFloat()
            }
            (itemView.layoutParams as ViewGroup.MarginLayoutParams).run {
                // When collapsed, the inset grows with position: with a 10px padding, position 2
                // gets 20px left and right, so each card is narrower than the one above. When
                // expanded, every card is full width.
                val widthFactor = if (expanded) 0 else position
                setMargins(widthFactor * margin, 0, widthFactor * margin, 0)
                // Assigning the params back makes the view take up the new margins.
                itemView.layoutParams = this
            }
            // The ?. skips layouts that lack the arrow view.
            itemView.findViewById<ImageView>(R.id.commuteWidgetArrow)?.run {
                visibility = if (!expanded) View.GONE else View.VISIBLE
            }
        }

        override fun bindButtonAdd(onClick: (View) -> Unit) {
            itemView.findViewById<MaterialButton>(R.id.commuteWidgetButtonAdd).run {
                setOnClickListener { onClick(it) }
            }
        }

        /**
         * Fills the title and the three travel-mode durations. A mode absent from travelTime
         * passes null to setDurationText.
         */
        override fun bindItem(item: CommuteWidgetItem, onClick: (CommuteWidgetItem) -> Unit) {
            itemView.findViewById<MaterialTextView>(R.id.commuteWidgetTitle).text =
                item.destinationName

            itemView.findViewById<MaterialTextView>(R.id.commuteWidgetTvModePublic).run {
                setDurationText(this, item.travelTime[CommuteMode.TRANSIT])
            }

            itemView.findViewById<MaterialTextView>(R.id.commuteWidgetTvModeDriving).run {
                setDurationText(this, item.travelTime[CommuteMode.DRIVING])
            }

            itemView.findViewById<MaterialTextView>(R.id.commuteWidgetTvModeWalking).run {
                setDurationText(this, item.travelTime[CommuteMode.WALKING])
            }

            // The whole card forwards clicks with its item.
            itemView.setOnClickListener { onClick(item) }
        }

    }
}
