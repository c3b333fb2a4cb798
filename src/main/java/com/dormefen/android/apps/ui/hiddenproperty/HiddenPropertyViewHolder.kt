/*
 * Fills one card of a RecyclerView with a Listing. bind sets the title, address, price,
 * availability and posted time, then calls helpers for beds and baths, MRT info, size, agent
 * photo, images and tags. bindDeveloperProject runs last, so its price, bed, bath, area and
 * per-area text replaces what the earlier helpers wrote. bindBedsAndBaths and bindSize return
 * early for developer projects. The constructor is private, so holders come from create, and
 * recycle resets the card and removes page listeners before the holder is reused.
 */
package com.dormefen.android.apps.ui.hiddenproperty

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.LongSparseArray
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.createSrpTags
import com.dormefen.android.apps.extensions.distanceM
import com.dormefen.android.apps.extensions.getGalleryMediaCount
import com.dormefen.android.apps.extensions.getProjectListingMedia
import com.dormefen.android.apps.extensions.prettyAvailability
import com.dormefen.android.apps.extensions.shouldShowAgentProfile
import com.dormefen.android.apps.extensions.walkingTime
import com.dormefen.android.apps.feature.searchlistings.PhotoViewPagerAdapter
import com.dormefen.android.apps.feature.searchlistings.TextTag
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.BaseDateUtil
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.RelativeDateTimeFormatter
import com.google.android.material.textview.MaterialTextView
import com.obrolio.android.core.entity.Listing
import kotlinx.android.synthetic.main.list_item_hidden_property.view.*

class HiddenPropertyViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {

    // Used as the key into the floorArea and landArea maps in bindSize; it is read once per
    // holder.
    private val areaUnit = view.context.getString(R.string.API_FLOOR_AREA_UNIT_PARA)
    // Read once at construction and passed to createSrpTags and shouldShowAgentProfile, so a
    // holder keeps the country it was created with.
    private val region = LocaleManager.getSelectedCountry(view.context)

    // For developer projects this returns without changes; bindDeveloperProject later writes the
    // bed and bath text from the first unit type.
    private fun bindBedsAndBaths(listing: Listing) = with(itemView) {
        if (listing.isDeveloperProject) {
            return@with
        }

        // Commercial listings hide beds, baths and their delimiter completely.
        if (listing.isCommercial) {
            listingBaths.isVisible = false
            listingBeds.isVisible = false
            bulletDelimiterBedBath.isVisible = false
        } else if (listing.isRoomRentalOrStudio()) { // Bed info for Room rental/studio
            // For room rentals and studios, the bed icon is cleared and bedsText is shown only
            // when it is not null or empty; the delimiter follows the bed view.
            listingBaths.isVisible = false
            listingBeds.setIconDrawable(0, 0, 0, 0)
            val hasBedInfo = listing.bedsText.isNullOrEmpty().not()
            listingBeds.text = listing.bedsText
            listingBeds.isVisible = hasBedInfo
            bulletDelimiterBedBath.isVisible = hasBedInfo

        } else { // Condo, landed etc.
            listingBaths.text = listing.bathsCount?.toString()
            // Elvis binds tighter than the comparison, so a null count becomes 0 and is hidden,
            // while a count of 2 is shown.
            listingBaths.isVisible = listing.bathsCount ?: 0 > 0

            listingBeds.apply {
                // The icon is set again because the room-rental branch clears it, and a reused
                // holder may come from that branch.
                setIconDrawable(0, 0, R.drawable.ic_bed_black, 0)
                text = listing.bedsCount?.toString()
                isVisible = listing.bedsCount ?: 0 > 0
            }

            // The delimiter shows when at least one of beds or baths is visible.
            bulletDelimiterBedBath.isVisible = listingBaths.isVisible || listingBeds.isVisible
        }
    }

    // Only developer projects with at least one unit type are handled, and only the first unit is
    // used. The price tag is hidden first and shown again only for START pricing. ASK shows
    // priceTypeText, RANGE formats min and max, and any other type clears the price that bind set.
    private fun bindDeveloperProject(listing: Listing) = with(itemView) {
        if (listing.isDeveloperProject && listing.unitTypes.isNullOrEmpty().not()) {
            val context = context
            listingPriceTag.visibility = View.GONE

            val unit = listing.unitTypes.first()
            listingPrice.text = when (unit.priceType) {
                Listing.PriceType.ASK -> unit.priceTypeText
                Listing.PriceType.START -> {
                    listingPriceTag.visibility = View.VISIBLE
                    unit.minPrice
                }
                Listing.PriceType.RANGE -> {
                    context.getString(R.string.text_range, unit.minPrice, unit.maxPrice)
                }
                else -> {
                    null
                }
            }
            listingBeds.text = unit.bedroom.toString()
            listingBaths.text = unit.bathroom.toString()

            // With no max the min area is shown alone; otherwise it becomes a text_range of min
            // and max. Visibility depends only on the min value.
            listingArea.text = if (unit.maxFloorArea == null) {
                unit.minFloorArea
            } else {
                context.getString(
                    R.string.text_range, unit.minFloorArea, unit.maxFloorArea
                )
            }
            listingArea.isVisible = !unit.minFloorArea.isNullOrEmpty()

            listingPsf.text = if (unit.maxPricePerArea == null) {
                unit.minPricePerArea
            } else {
                context.getString(
                    R.string.text_range, unit.minPricePerArea, unit.maxPricePerArea
                )
            }
            listingPsf.isVisible = !unit.minPricePerArea.isNullOrEmpty()

            // For projects the bed/bath delimiter follows area visibility instead of bed or bath
            // visibility.
            bulletDelimiterBedBath.isVisible = listingArea.isVisible
            bulletDelimiterPsf.isVisible = listingPsf.isVisible
        }
    }

    // The four counts are destructured in order: photos, floor plans, videos and virtual tours.
    private fun bindImages(listing: Listing, utils: AnimUtils) {
        val (photoCount, floorPlanCount, videoCount, virtualTourCount) = listing.getGalleryMediaCount(
        )
        with(itemView) {
            // Bind Gallery Media Count
            mediaPhotoCount.bindMediaCount(photoCount)
            mediaFloorPlanCount.bindMediaCount(floorPlanCount)
            mediaVideoCount.bindMediaCount(videoCount)
            mediaVirtualTourCount.bindMediaCount(virtualTourCount)
            // The 360 label appears whenever there is at least one virtual tour.
            label360.apply { isVisible = virtualTourCount != 0 }
            // The page indicator is always hidden, and at most one media item is passed to the
            // adapter.
            pageIndicator.apply { isVisible = false }

            // Bind Images
            listingImages.adapter = PhotoViewPagerAdapter(
                listing.getProjectListingMedia().asSequence().take(1).toHashSet(), utils
            )
        }
    }

    // A count of 0 hides the view, and any positive count is shown as its number.
    private fun TextView.bindMediaCount(count: Int) {
        text = count.toString()
        isVisible = count > 0
    }

    // Floor and land sizes are looked up by areaUnit. Floor comes first as plain text, and land is
    // wrapped in the land-area format. With both present the text is "floor, land"; with neither
    // it is empty, but the view is still made visible.
    private fun bindSize(listing: Listing) = with(itemView) {
        if (listing.isDeveloperProject) {
            return@with
        }

        val resources = resources
        val floorSize = listing.floorArea?.get(areaUnit)
        val landSize = listing.landArea?.get(areaUnit)

        val areaList = mutableListOf<String?>().apply {
            floorSize?.prettyArea?.let(::add)
            landSize?.prettyArea?.let { add(resources.getString(R.string.search_results_land_area_format, it)) }
        }
        listingArea.text = areaList.joinToString(", ")
        listingArea.isVisible = true

        val priceList = mutableListOf<String?>().apply {
            floorSize?.prettyPricePerArea?.let(::add)
            landSize?.prettyPricePerArea?.let { add(resources.getString(R.string.search_results_land_area_format, it)) }
        }
        // The per-area delimiter shows only if at least one price-per-area value exists, while
        // listingPsf is always made visible.
        bulletDelimiterPsf.isVisible = priceList.isNotEmpty()
        listingPsf.text = priceList.joinToString(", ")
        listingPsf.isVisible = true
    }

    fun bind(listing: Listing, animUtils: AnimUtils) = with(itemView) {
        listingTitle.text = listing.localizedTitle
        listingAddress.text = listing.fullAddress
        listingPrice.text = listing.prettyPrice
        listingAvailability.text = listing.prettyAvailability(context)

        // The time is cleared first so a reused holder shows nothing when lastPosted is null or
        // not in the past.
        listedTime.text = null
        listing.lastPosted?.let { lastPosted ->
            val withinCurrentTime =
                BaseDateUtil.getCurrentUnixTimeInMilliseconds() - BaseDateUtil.secondsToMilliseconds(lastPosted.toLong())
            // lastPosted is in seconds and is converted to milliseconds. For example, now =
            // 1,000,000 ms and lastPosted = 900 s gives 100,000 ms elapsed. A zero or negative
            // result leaves the text empty.
            if (withinCurrentTime > 0) {
                listedTime.text = RelativeDateTimeFormatter.format(context, withinCurrentTime)
            }
        }

        // The order matters, because bindDeveloperProject, called last, overwrites fields that
        // these earlier helpers set.
        bindBedsAndBaths(listing)
        bindMrtInfo(listing)
        bindSize(listing)
        bindAgentPhoto(listing, animUtils)
        bindImages(listing, animUtils)
        bindTags(listing.createSrpTags(context, region))
        bindDeveloperProject(listing)
    }

    // Zero padding and stroke reset the card's look. Clearing page-change listeners stops
    // listeners added for an earlier listing from running on this holder's pager.
    fun recycle() = with(itemView) {
        cardView.setContentPadding(0, 0, 0, 0)
        cardView.strokeWidth = 0
        listingImages.clearOnPageChangeListeners()
    }

    // mrtInfo and walkman show only when the station list is non-empty, and only the first station
    // is described.
    private fun bindMrtInfo(listing: Listing) = with(itemView) {
        val hasMrt = listing.mrtStationList.isNotEmpty()
        mrtInfo.apply {
            isVisible = hasMrt
        }
        walkman.isVisible = hasMrt

        val mrtStation = listing.mrtStationList.firstOrNull()
        mrtStation?.let { station ->
            itemView.findViewById<MaterialTextView>(R.id.mrtInfo).apply {
                text = resources.getQuantityString(
                    R.plurals.text_mrt_info,
                    station.walkingTime(),
                    station.walkingTime(),
                    station.distanceM(),
                    station.name,
                )
            }
        }
    }

    // The first loadImage argument is the negation of isCorporateListing; a null agent photoUrl is
    // passed through together with the empty_agent drawable.
    private fun bindAgentPhoto(listing: Listing, utils: AnimUtils) = with(itemView) {
        if (listing.shouldShowAgentProfile(region)) {
            listingAgentThumb.show()
            listingAgentThumb.loadImage(
                !listing.isCorporateListing,
                utils,
                listing.agent?.photoUrl,
                R.drawable.empty_agent,
                R.dimen.list_item_agent_thumb_medium_size
            )
        } else {
            listingAgentThumb.hide()
        }
    }

    // Old tags are removed first because the holder is reused. Each tag is inflated from the
    // highlighted or normal layout without attaching, then added in list order.
    private fun bindTags(tags: List<TextTag>) = with(itemView) {
        flowLayoutTags.removeAllViews()

        tags.forEach { tag ->
            val layout = if (tag.isHighlighted) {
                R.layout.item_search_result_highlighted_tag
            } else {
                R.layout.item_search_result_tag
            }

            val textView = LayoutInflater.from(context)
                .inflate(layout, flowLayoutTags, false) as TextView
            with(textView) {
                text = tag.text
            }

            flowLayoutTags.addView(textView)
        }
    }

    companion object {

        /**
         * The parent supplies the context and layout params, but the view is not attached, because
         * RecyclerView attaches it itself.
         */
        fun create(parent: ViewGroup): HiddenPropertyViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.list_item_hidden_property, parent, false)
            return HiddenPropertyViewHolder(view)
        }
    }

    // Stores the last selected page position for each listing id in a shared LongSparseArray,
    // replacing any earlier value for that id.
    class OnPageChangeListener(
        val listing: Listing, private val selectedImageIndex: LongSparseArray<Int>
    ) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectedImageIndex.put(listing.id, position)
        }
    }
}
