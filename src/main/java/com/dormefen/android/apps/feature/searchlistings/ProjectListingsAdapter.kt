/*
 * Lists a project's unit types in a RecyclerView, one row per UnitType, showing price, bedrooms,
 * bathrooms and floor area. The adapter binds each row through its view holder. It also wires a
 * row click that passes the unit type's id to the supplied callback. Because rows are recycled,
 * bind resets each visibility it may change before setting it again.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.widget.TintableTextView
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.UnitType

class ProjectListingsAdapter(
    private val data: List<UnitType>,
    private val childClickListener: (Long) -> Unit
) :
    RecyclerView.Adapter<ProjectListingsAdapter.ProjectListingsViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProjectListingsViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_project_listing, parent, false)
        return ProjectListingsViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProjectListingsViewHolder, position: Int) {
        holder.bind(data[position])
        // The callback receives the item's unitTypeId rather than its adapter position.
        holder.itemView.setOnClickListener {
            childClickListener(data[position].unitTypeId)
        }
    }

    class ProjectListingsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: UnitType) {
            val ctx = itemView.context

            // The price tag starts hidden on every bind so a recycled row from a START item does
            // not keep it, and only the START branch turns it back on.
            itemView.findViewById<TextView>(R.id.projectTvPriceTag).visibility = View.GONE
            // ASK shows a fixed string, and RANGE formats min and max into the range string. START
            // shows the min price alone next to the tag, and any other price type clears the text
            // with null.
            itemView.findViewById<TextView>(R.id.projectTvPrice).text = when (item.priceType) {
                Listing.PriceType.ASK -> ctx.getString(R.string.price_on_ask)
                Listing.PriceType.RANGE -> ctx.getString(
                    R.string.text_range,
                    item.minPrice,
                    item.maxPrice
                )
                Listing.PriceType.START -> {
                    itemView.findViewById<TextView>(R.id.projectTvPriceTag).visibility =
                        View.VISIBLE
                    item.minPrice
                }
                else -> null
            }

            itemView.findViewById<TintableTextView>(R.id.projectTvBedrooms).text =
                item.bedroom.toString()
            itemView.findViewById<TintableTextView>(R.id.projectTvBathrooms).text =
                item.bathroom.toString()
            // With no maxFloorArea only minFloorArea is shown. With both, e.g. min 500 and max
            // 800, both values go through the range string.
            itemView.findViewById<TextView>(R.id.projectTvArea).text =
                if (item.maxFloorArea == null)
                    item.minFloorArea
                else
                    ctx.getString(
                        R.string.text_range,
                        item.minFloorArea,
                        item.maxFloorArea
                    )
            // The area is hidden whenever minFloorArea is null or empty, even if maxFloorArea is
            // set, and the delimiter below copies that visibility.
            itemView.findViewById<TextView>(R.id.projectTvArea).visibility =
                if (item.minFloorArea.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.projectTvDelimiter).visibility =
                if (itemView.findViewById<TextView>(R.id.projectTvArea).visibility == View.VISIBLE)
                    View.VISIBLE
                else
                    View.GONE
        }
    }
}
