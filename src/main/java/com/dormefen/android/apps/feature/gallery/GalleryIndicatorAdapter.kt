/*
 * Shows each Media of a list as an image item in a RecyclerView, marks one item as selected, and
 * reports taps to the given callback with the tapped position. The selection lives in
 * selectedPosition. Changing it posts Boolean payloads to the old and new items, and the
 * payload-aware bind then applies just that flag instead of reloading the image. The selected
 * item's image is shown disabled, and a tapped item's view stays disabled until a false payload
 * re-enables it.
 */
package com.dormefen.android.apps.feature.gallery

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.util.AnimUtils
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Media

import android.view.View

import kotlinx.android.synthetic.main.layout_gallery_indicator_item.view.*

class GalleryIndicatorAdapter(
        private val data: List<Media>,
        private val animUtils: AnimUtils,
        private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<GalleryIndicatorAdapter.GalleryIndicatorViewHolder>() {

    // Setting 2 and then 5 posts false to item 2 and true to item 5. Setting the same value again
    // posts only true, so no item is unmarked.
    var selectedPosition = 0
        set(value) {
            if (field != value) notifyItemChanged(field, false)
            field = value
            notifyItemChanged(field, true)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryIndicatorViewHolder {
        return GalleryIndicatorViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_gallery_indicator_item, parent, false)).apply {
            setIsRecyclable(false)
        }
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: GalleryIndicatorViewHolder, position: Int) {
        holder.bind(data[position], animUtils, position == selectedPosition)
        holder.itemView.setOnClickListener {
            // The clicked item is disabled before the callback, so further taps on that view are
            // ignored until it is marked unselected.
            it.isEnabled = false
            onItemClickListener(position)
        }
    }

    override fun onBindViewHolder(holder: GalleryIndicatorViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            holder.bind(data[position], animUtils, position == selectedPosition)
        } else {
            // The payload is the Boolean posted by the selectedPosition setter, and only the first
            // payload is read.
            holder.setIsSelected(payloads[0] as Boolean)
            if (!(payloads[0] as Boolean)) holder.itemView.isEnabled = true
        }
        holder.itemView.setOnClickListener {
            it.isEnabled = false
            onItemClickListener(position)
        }
    }

    class GalleryIndicatorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(media: Media, animUtils: AnimUtils, selected: Boolean) {
            with(itemView.context) {
                val view = itemView.galleryIndicatorImg
                animUtils.fadeInImage(this, view,
                        when (media.mediaClass) {
                            Listing.MediaType.FLOOR_PLAN,
                            Listing.MediaType.IMAGE -> media.url
                            else -> media.thumb
                        }, true, true)
                itemView.galleryIndicatorImg.isEnabled = !selected
            }
        }

        fun setIsSelected(selected: Boolean) {
            itemView.galleryIndicatorImg.isEnabled = !selected
        }
    }
}
