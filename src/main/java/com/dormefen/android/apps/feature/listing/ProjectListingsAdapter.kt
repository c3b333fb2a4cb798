/*
 * Shows a listing's unit types as cards and tracks a single selected unit type by its id, which is
 * highlighted with a red stroke. A click on a card other than the selected one stores that card's
 * id and rebinds every card through notifyDataSetChanged, which clears the old highlight and draws
 * the new one. It then reports the id and position through onSelectedUnitTypeChange. The view
 * holder fills each card's price, room counts, area and price-per-area text.
 */
package com.dormefen.android.apps.feature.listing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.widget.TintableTextView
import com.google.android.material.card.MaterialCardView
import com.obrolio.android.core.entity.Listing.PriceType
import com.obrolio.android.core.entity.UnitType

class ProjectListingsAdapter(
    private val data: List<UnitType>, private var unitTypeId: Long?
) : RecyclerView.Adapter<ProjectListingsAdapter.ProjectListingsViewHolder>() {

    /**
     * This is set by the owner to learn about selection changes; while it is null, clicks still
     * move the highlight but notify no one.
     */
    var onSelectedUnitTypeChange: ((unitTypeId: Long, pos: Int) -> Unit)? = null

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectListingsViewHolder =
        ProjectListingsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_project_listing_big, parent, false)
        )

    override fun onBindViewHolder(holder: ProjectListingsViewHolder, position: Int) {
        // A card is selected only when an id is held and it equals this item's id; with a null
        // unitTypeId the let yields null, null == true is false, and so no card is highlighted.
        holder.bind(data[position], unitTypeId?.let { it == data[position].unitTypeId } == true)
        holder.itemView.setOnClickListener {
            // Only react when a different unit type gets selected
            if (unitTypeId == null || unitTypeId != data[position].unitTypeId) {
                // The id is stored before notifyDataSetChanged so that the rebinding pass already
                // sees the new selection.
                unitTypeId = data[position].unitTypeId
                notifyDataSetChanged()
                onSelectedUnitTypeChange?.invoke(data[position].unitTypeId, position)
            }
        }
    }

    class ProjectListingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: UnitType, isSelected: Boolean) {
            itemView.context.let {
                // The tag is hidden first because holders are recycled and only the START branch
                // turns it back on. Without this, a card that once showed a START price would keep
                // the tag.
                itemView.findViewById<TextView>(R.id.projectTvPriceTag).visibility = View.GONE
                // ASK shows a fixed string, START shows minPrice alone together with the tag, and
                // RANGE passes min and max to text_range; any other price type leaves the price
                // text empty.
                itemView.findViewById<TextView>(R.id.projectTvPrice).text = when(item.priceType) {
                    PriceType.ASK -> it.getString(R.string.price_on_ask)
                    PriceType.START -> {
                        itemView.findViewById<TextView>(R.id.projectTvPriceTag).visibility = View.VISIBLE
                        item.minPrice
                    }
                    PriceType.RANGE -> it.getString(R.string.text_range, item.minPrice, item.maxPrice)
                    else -> null
                }
                itemView.findViewById<TintableTextView>(R.id.projectTvBedrooms).text = item.bedroom.toString()
                itemView.findViewById<TintableTextView>(R.id.projectTvBathrooms).text = item.bathroom.toString()
                // With a minimum of 800 and no maximum the card shows just 800, while a maximum of
                // 1200 passes both values to text_range.
                itemView.findViewById<TextView>(R.id.projectTvArea).text = if (item.maxFloorArea == null)
                    item.minFloorArea
                else
                    it.getString(R.string.text_range, item.minFloorArea, item.maxFloorArea)
                // Visibility depends only on minFloorArea, so a card with no minimum hides the
                // area even when a maximum exists.
                itemView.findViewById<TextView>(R.id.projectTvArea).visibility =
                    if (item.minFloorArea.isNullOrEmpty()) View.GONE else View.VISIBLE
                // Price per area follows the same single-value-or-range rule as area, but it is
                // never hidden.
                itemView.findViewById<TextView>(R.id.projectTvPsf).text = if (item.maxPricePerArea == null)
                    item.minPricePerArea
                else
                    it.getString(R.string.text_range, item.minPricePerArea, item.maxPricePerArea)
                // The delimiter is shown only while the area text is visible.
                itemView.findViewById<TextView>(R.id.projectTvDelimiter).apply {
                    visibility = if (itemView.findViewById<TextView>(R.id.projectTvArea).isVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
                (itemView as MaterialCardView).apply {
                    // The root view is cast to MaterialCardView, so the layout's root must be one;
                    // the selected card gets a pg_red stroke and the others a transparent one.
                    setStrokeColor(
                        ContextCompat.getColor(
                            itemView.context,
                            if (isSelected) {
                                R.color.pg_red
                            } else {
                                android.R.color.transparent
                            }
                        )
                    )
                }

                itemView.findViewById<TextView>(R.id.projectTvUnitType).text = item.name
                itemView.findViewById<TextView>(R.id.projectTvPropertyType).text = item.propertyTypeText
            }
        }
    }

}
