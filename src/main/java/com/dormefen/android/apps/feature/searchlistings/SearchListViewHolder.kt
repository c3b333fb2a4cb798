/*
 * Fills one search-result card from a Listing for a RecyclerView. bind() writes the plain text
 * fields, then runs a fixed chain of helpers. Later steps overwrite earlier ones: bindPremium and
 * bindDeveloperProject hide the agent thumbnail, and the project path replaces the price, beds,
 * baths, area and psf text. Many views on a reused holder keep whatever the previous listing set,
 * so each helper sets visibility on both sides of its condition. recycle() undoes the spotlight
 * styling and clears pager listeners. Clicks leave the holder only through the three nullable
 * callbacks.
 */
package com.dormefen.android.apps.feature.searchlistings

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.collection.LongSparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.createSrpTags
import com.dormefen.android.apps.extensions.createStickerFlag
import com.dormefen.android.apps.extensions.distanceM
import com.dormefen.android.apps.extensions.getGalleryMediaCount
import com.dormefen.android.apps.extensions.getProjectListingMedia
import com.dormefen.android.apps.extensions.hasMobileNumber
import com.dormefen.android.apps.extensions.isSpotlight
import com.dormefen.android.apps.extensions.prettyAvailability
import com.dormefen.android.apps.extensions.shouldShowAgentProfile
import com.dormefen.android.apps.extensions.shouldShowImageCarousel
import com.dormefen.android.apps.extensions.walkingTime
import com.dormefen.android.apps.ui.pageindicator.PageIndicator
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.BaseDateUtil
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.OnTouchListener
import com.dormefen.android.apps.util.RelativeDateTimeFormatter
import com.dormefen.android.apps.widget.AgentImageView
import com.dormefen.android.apps.widget.TintableTextView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.nex3z.flowlayout.FlowLayout
import com.obrolio.android.core.entity.Listing

/**
 * The constructor is private, so instances come from create(). isWhatsAppEnabled decides only
 * which contact button initPremiumContactOthers shows.
 */
class SearchListViewHolder private constructor(view: View, private val isWhatsAppEnabled: Boolean) : RecyclerView.ViewHolder(view) {

    /**
     * Invoked by the clickable span inside the hidden-listing description. Nothing happens while
     * it is null.
     */
    var manageHidListingClickCallback: (() -> Unit)? = null

    /**
     * Receives a unitTypeId. It fires for card clicks, image touches and rows of the unit-type
     * list, but only on cards bound as developer projects.
     */
    var projectListingClickCallback: ((Long) -> Unit)? = null

    /**
     * Opens the bound listing. A listing card is given back this click after a project bind.
     */
    var listingClickCallback: (() -> Unit)? = null

    /**
     * Read once per holder. It is used as the key into the floorArea and landArea maps in
     * bindSize.
     */
    private val areaUnit = itemView.context.getString(R.string.API_FLOOR_AREA_UNIT_PARA)
    /**
     * Captured once at construction, so a country change only reaches holders created afterwards.
     * It is compared with "sg" and passed to the listing extension checks.
     */
    private val region = LocaleManager.getSelectedCountry(itemView.context)

    companion object {
        // Inflates with attachToRoot false because the RecyclerView attaches item views itself.
        // Passing parent still lets the layout params be resolved.
        fun create(parent: ViewGroup, isWhatsAppEnabled: Boolean): SearchListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.list_item_card_search, parent, false)
            return SearchListViewHolder(view, isWhatsAppEnabled)
        }
    }

    /**
     * Records the page the user swipes to, keyed by listing id, in the map passed down from bind.
     * bindImages reads it back, so a listing scrolled off and back in reopens on the same image.
     */
    class OnPageChangeListener(
        val listing: Listing,
        private val selectedImageIndex: LongSparseArray<Int>
    ) : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Keyed by listing.id rather than adapter position, so reordering the list does not
            // move a saved page to another listing.
            selectedImageIndex.put(listing.id, position)
        }
    }

    /**
     * A single span instance is reused by every bind of this holder through hidTextDescription.
     */
    private val showHidPropertyList: ClickableSpan = object : ClickableSpan() {

        override fun onClick(view: View) {
            manageHidListingClickCallback?.invoke()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // Sets the color on each draw, so the link text follows the resource color instead of
            // the default link color.
            textPaint.color = ContextCompat.getColor(itemView.context, R.color.pg_red)
            // remove the underline
            textPaint.isUnderlineText = false
        }
    }

    /**
     * Built on first use and then shared across binds, because the text and span do not depend on
     * the listing.
     */
    private val hidTextDescription: SpannableStringBuilder by lazy {
        val text = itemView.context.resources.getString(R.string.hid_view_desc)
        val spannableBuilder = SpannableStringBuilder(text)
        // Offsets 12 to 29 are fixed character positions in the resource text. If the text is
        // shorter than 29 characters, setSpan throws.
        spannableBuilder.setSpan(showHidPropertyList, 12, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return@lazy spannableBuilder
    }

    /**
     * Order matters. bindDeveloperProject runs last so its project-specific price, beds and click
     * handlers win over the generic values set above. selectedImageIndex must outlive this holder
     * for page restoration to work.
     */
    fun bind(
        listing: Listing,
        animUtils: AnimUtils,
        selectedImageIndex: LongSparseArray<Int>
    ) {
        initPremiumContactOthers(listing)
        itemView.findViewById<TextView>(R.id.listingTitle).text = listing.localizedTitle
        itemView.findViewById<TextView>(R.id.listingAddress).text = listing.fullAddress
        itemView.findViewById<TextView>(R.id.listingPrice).text = listing.prettyPrice
        itemView.findViewById<TextView>(R.id.listingViewedIndicator).visibility = if (listing.isViewed) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.listingAvailability).text = listing.prettyAvailability(itemView.context)
        // The ?. skips this block when the layout has no view with this id.
        itemView.findViewById<TextView>(R.id.hiddenListingViewDesc)?.run {
            // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(hidTextDescription, TextView.BufferType.SPANNABLE)
        }
        // Cleared first so a reused card does not show the previous listing's time when lastPosted
        // is null.
        itemView.findViewById<TintableTextView>(R.id.listedTime).text = null
        // lastPosted is in seconds. For example, 1,000 becomes 1,000,000 ms, and the interval is
        // the current time minus that value.
        listing.lastPosted?.let {
            val currentTimeInMillis = BaseDateUtil.getCurrentUnixTimeInMilliseconds()
            val millis = BaseDateUtil.secondsToMilliseconds(it.toLong())
            val interval = currentTimeInMillis - millis
            // When the interval is zero or negative, listedTime is not written and stays empty.
            if (interval > 0) {
                itemView.findViewById<TintableTextView>(R.id.listedTime).text = RelativeDateTimeFormatter.format(
                    itemView.context, interval
                )
            }
        }

        bindStickerFlag(listing)
        bindBedsAndBaths(listing)
        bindMrtInfo(listing)
        bindSize(listing)
        bindAgentPhoto(listing, animUtils)
        bindImages(listing, animUtils, selectedImageIndex)
        bindTags(listing.createSrpTags(itemView.context, region))
        bindPremium(itemView.context, listing, animUtils)
        bindShortlist(listing.isShortlisted)
        bindDeveloperProject(listing, animUtils)
    }

    private fun bindMrtInfo(listing: Listing) {
        // The icon and text share one visibility flag, so both are hidden together when the
        // station list is empty.
        val station = listing.mrtStationList.isNotEmpty()
        itemView.findViewById<MaterialTextView>(R.id.mrtInfo).isVisible = station
        itemView.findViewById<ImageView>(R.id.walkman).isVisible = station
        listing.mrtStationList.firstOrNull()?.let {
            // Only the first station is shown. walkingTime picks the plural form and is also the
            // first format argument, followed by distance and station name. A walking time of 1
            // selects the singular form.
            itemView.findViewById<MaterialTextView>(R.id.mrtInfo).text = itemView.context.resources.getQuantityString(
                R.plurals.text_mrt_info, it.walkingTime(), it.walkingTime(), it.distanceM(), it.name
            )
        }
    }

    private fun bindAgentPhoto(listing: Listing, animUtils: AnimUtils) {
        // Shown or hidden on every bind because the view is reused. bindPremium and
        // bindDeveloperProject may hide it again afterwards.
        if (listing.shouldShowAgentProfile(region)) {
            itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).show()
            itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).loadImage(
                round = !listing.isCorporateListing,
                animUtils,
                imageUrl = listing.agent?.photoUrl,
                placeholder = R.drawable.empty_agent,
                borderWidth = R.dimen.list_item_agent_thumb_medium_size
            )
        } else {
            itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).hide()
        }
    }

    private fun bindSize(listing: Listing) {
        // Project cards get area and psf from their first unit type in bindDeveloperProject
        // instead.
        if (listing.isDeveloperProject) {
            return
        }

        val resources = itemView.context.resources
        val floorArea = listing.floorArea?.get(areaUnit)
        val landArea = listing.landArea?.get(areaUnit)

        // area and land area
        val areaList = mutableListOf<String>()
        // Floor area comes first, then land area wrapped in its format string. With both present,
        // the result reads "floor, land". With neither, the text becomes empty.
        floorArea?.prettyArea?.let(areaList::add)
        landArea?.prettyArea?.let {
            val landAreaText = resources.getString(
                R.string.search_results_land_area_format,
                it
            )
            areaList.add(landAreaText)
        }
        itemView.findViewById<TextView>(R.id.listingArea).text = areaList.joinToString(", ")

        // PSF values
        val isSingapore = region == "sg"
        // Landed listings in the "sg" region show only land psf. The bullet follows landArea being
        // present, not whether its price per area is non-null.
        if (isSingapore && listing.isLanded()) {
            itemView.findViewById<TextView>(R.id.bulletDelimiterPsf).isVisible = landArea != null
            itemView.findViewById<TextView>(R.id.listingPsf).text = landArea?.prettyPricePerArea

        } else {
            // Elsewhere, floor psf and formatted land psf are joined like the area text. The
            // bullet shows only when at least one value exists.
            val propertyPsfList = mutableListOf<String>()
            floorArea?.prettyPricePerArea?.let(propertyPsfList::add)
            landArea?.prettyPricePerArea?.let {
                val landPsfText = resources.getString(
                    R.string.search_results_land_area_format,
                    it
                )
                propertyPsfList.add(landPsfText)
            }
            itemView.findViewById<TextView>(R.id.bulletDelimiterPsf).isVisible = propertyPsfList.isNotEmpty()
            itemView.findViewById<TextView>(R.id.listingPsf).text = propertyPsfList.joinToString(", ")
        }
    }

    private fun bindBedsAndBaths(listing: Listing) {
        // Project cards take their beds and baths from the first unit type in
        // bindDeveloperProject.
        if (listing.isDeveloperProject) {
            return
        }
        when {
            // Commercial listings show neither count nor the bullet between them.
            listing.isCommercial -> {
                itemView.findViewById<TintableTextView>(R.id.listingBaths).visibility = View.GONE
                itemView.findViewById<TintableTextView>(R.id.listingBeds).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.bulletDelimiterBedBath).visibility = View.GONE
            }

            listing.isRoomRentalOrStudio() -> {
                // only the beds text is shown, without an icon
                itemView.findViewById<TintableTextView>(R.id.listingBaths).visibility = View.GONE
                itemView.findViewById<TintableTextView>(R.id.listingBeds).apply {
                    // Clears the bed icon that the default branch sets, since a reused view may
                    // still carry it.
                    setIconDrawable(0, 0, 0, 0)
                    // Visibility follows a non-empty bedsText. Null or "" hides both the text and
                    // the bullet.
                    val beds = listing.bedsText?.isNotEmpty() ?: false
                    text = listing.bedsText
                    isVisible = beds
                    itemView.findViewById<TextView>(R.id.bulletDelimiterBedBath).isVisible = beds
                }
            }
            else -> {
                itemView.findViewById<TintableTextView>(R.id.listingBaths).apply {
                    text = listing.bathsCount?.toString()
                    // A null or zero count hides the view. For example, bedsCount 3 and bathsCount
                    // 0 show "3" beds only, and the bullet stays visible.
                    visibility = if ((listing.bathsCount ?: 0) > 0) View.VISIBLE else View.GONE
                }
                itemView.findViewById<TintableTextView>(R.id.listingBeds).apply {
                    setIconDrawable(0, 0, R.drawable.ic_bed_black, 0)
                    text = listing.bedsCount?.toString()
                    visibility = if ((listing.bedsCount ?: 0) > 0) View.VISIBLE else View.GONE
                }

                // Read back after both counts are bound, so the bullet appears whenever at least
                // one count is shown.
                itemView.findViewById<TextView>(R.id.bulletDelimiterBedBath).apply {
                    visibility = if ((itemView.findViewById<TintableTextView>(R.id.listingBaths).isVisible ||
                        itemView.findViewById<TintableTextView>(R.id.listingBeds).isVisible)
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        }
    }

    private fun bindStickerFlag(listing: Listing) {
        // A null result hides the flag and leaves its old text untouched. Otherwise first is a
        // string resource and second a background resource.
        val stickerDetail = listing.createStickerFlag(region)
        itemView.findViewById<TextView>(R.id.listingFlag).apply {
            isVisible = stickerDetail != null
            stickerDetail?.let {
                setText(it.first)
                setBackgroundResource(it.second)
            }
        }
    }

    private fun bindImages(
        listing: Listing,
        animUtils: AnimUtils,
        selectedImageIndex: LongSparseArray<Int>
    ) {
        // The counts are read by index: 0 photos, 1 floor plans, 2 videos, 3 virtual tours. The
        // list must hold at least four entries.
        val mediaCounts = listing.getGalleryMediaCount()
        bindMediaCount(itemView.findViewById(R.id.mediaPhotoCount), mediaCounts[0])
        bindMediaCount(itemView.findViewById(R.id.mediaFloorPlanCount), mediaCounts[1])
        bindMediaCount(itemView.findViewById(R.id.mediaVideoCount), mediaCounts[2])
        bindMediaCount(itemView.findViewById(R.id.mediaVirtualTourCount), mediaCounts[3])
        // The 360 label follows the virtual tour count alone.
        itemView.findViewById<TextView>(R.id.label360).isVisible = mediaCounts[3] != 0

        if (listing.shouldShowImageCarousel(region)) {
            itemView.findViewById<PageIndicator>(R.id.pageIndicator).visibility = View.VISIBLE

            itemView.findViewById<ViewPager>(R.id.listingImages).apply {
                // Turbo listings skip resizing in the adapter.
                adapter = PhotoViewPagerAdapter(
                    listing.getProjectListingMedia(),
                    animUtils,
                    needToResize = !listing.isTurbo
                )
                offscreenPageLimit = 1 // keep the previous and next images warm

                // restore position using non-smooth scroll
                post {
                    // Posted so the page is set after the new adapter is laid out. A listing with
                    // no saved entry opens on page 0. The false argument jumps without animation.
                    itemView.findViewById<ViewPager>(R.id.listingImages).setCurrentItem(selectedImageIndex.get(listing.id, 0), false)
                }

                itemView.findViewById<PageIndicator>(R.id.pageIndicator).attachTo(this)
                // Adds one listener per bind. recycle() clears them, and without that an older
                // listener would keep saving pages under a previous listing's id.
                addOnPageChangeListener(OnPageChangeListener(listing, selectedImageIndex))
            }
        } else {
            itemView.findViewById<PageIndicator>(R.id.pageIndicator).visibility = View.GONE
            itemView.findViewById<ViewPager>(R.id.listingImages).apply {
                // Without the carousel, only the first media item goes to the adapter and the
                // indicator is hidden. No page listener is added, so nothing is saved to
                // selectedImageIndex.
                adapter = PhotoViewPagerAdapter(
                    listing.getProjectListingMedia().asSequence().take(1).toHashSet(),
                    animUtils
                )
            }
        }
    }

    private fun bindMediaCount(view: TextView, count: Int) {
        view.text = "$count"
        // A zero count hides the badge entirely rather than showing "0".
        view.isVisible = count > 0
    }

    private fun bindTags(tags: List<TextTag>) {
        // Old tag views are removed first because the layout is reused between listings.
        itemView.findViewById<FlowLayout>(R.id.flowLayoutTags).removeAllViews()
        tags.forEach {
            // Highlighted tags use their own layout. Each view is inflated against the FlowLayout
            // for its layout params, but added only by the addView call.
            val layout = if (it.isHighlighted) R.layout.item_search_result_highlighted_tag else R.layout.item_search_result_tag
            val textView =
                LayoutInflater.from(itemView.context).inflate(layout, itemView.findViewById(R.id.flowLayoutTags), false) as TextView
            textView.text = it.text
            itemView.findViewById<FlowLayout>(R.id.flowLayoutTags).addView(textView)
        }
    }

    private fun bindPremium(context: Context, listing: Listing, animUtils: AnimUtils) {
        // Non-spotlight listings return here. Their headline block stays as recycle() left it.
        if (!listing.isSpotlight(region)) return

        if (!listing.localizedHeadline.isNullOrEmpty()) {
            // show agency headline
            itemView.findViewById<TextView>(R.id.listingHeadlineDescription).isVisible = true
            itemView.findViewById<TextView>(R.id.listingHeadlineDescription).text = context.getString(R.string.text_quote, listing.localizedHeadline)
        } else {
            // INVISIBLE rather than GONE keeps the headline's space, so the block keeps its height
            // without a quote.
            itemView.findViewById<TextView>(R.id.listingHeadlineDescription).visibility = View.INVISIBLE
        }

        itemView.findViewById<TextView>(R.id.listingHeadlineName).text = itemView.context.getString(
            R.string.search_results_headline_agent_format,
            listing.agent?.name
        )

        itemView.findViewById<AgentImageView>(R.id.listingHeadlineThumb).show()
        itemView.findViewById<AgentImageView>(R.id.listingHeadlineThumb).loadImage(
            round = !listing.isCorporateListing,
            animUtils,
            imageUrl = listing.agent?.photoUrl,
            placeholder = R.drawable.empty_agent,
            borderWidth = R.dimen.list_item_agent_thumb_large_size,
            crop = true
        )

        // Spotlight cards show the agent in the headline block, so the regular thumbnail set by
        // bindAgentPhoto is hidden.
        itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).hide()

        itemView.findViewById<ConstraintLayout>(R.id.listingHeadline).isVisible = true
        itemView.findViewById<View>(R.id.dividerHeadline).isVisible = true

        // Spotlight cards get a stroke. recycle() sets it back to 0 for the next listing.
        itemView.findViewById<MaterialCardView>(R.id.cardView).run {
            // recycled views always have their stroke width set to 0
            strokeWidth = resources.getDimensionPixelSize(R.dimen.premium_card_stroke_width)
        }
    }

    private fun bindDeveloperProject(listing: Listing, animUtils: AnimUtils) {
        val context = itemView.context

        // The project layout needs at least one unit type. A project with none takes the
        // plain-listing branch below.
        if (listing.isDeveloperProject && listing.unitTypes.isNotEmpty()) {
            itemView.findViewById<AgentImageView>(R.id.listingAgentThumb).hide()
            // Hidden first and shown again only for the START price type.
            itemView.findViewById<TextView>(R.id.listingPriceTag).isVisible = false

            val unitType = listing.unitTypes.first()
            // ASK shows the type's own text. START shows the minimum beside the price tag. RANGE
            // formats min and max through text_range. Any other type clears the price.
            itemView.findViewById<TextView>(R.id.listingPrice).text = when (unitType.priceType) {
                Listing.PriceType.ASK -> {
                    unitType.priceTypeText
                }
                Listing.PriceType.START -> {
                    itemView.findViewById<TextView>(R.id.listingPriceTag).isVisible = true
                    unitType.minPrice
                }
                Listing.PriceType.RANGE -> {
                    context.getString(R.string.text_range, unitType.minPrice, unitType.maxPrice)
                }
                else -> null
            }

            itemView.findViewById<TintableTextView>(R.id.listingBeds).text = unitType.bedroom.toString()
            itemView.findViewById<TintableTextView>(R.id.listingBaths).text = unitType.bathroom.toString()
            // A missing maximum shows the minimum alone, otherwise a range. Visibility depends
            // only on the minimum being non-empty, and psf follows the same rule.
            itemView.findViewById<TextView>(R.id.listingArea).text =
                if (unitType.maxFloorArea == null) {
                    unitType.minFloorArea
                } else {
                    context.getString(R.string.text_range, unitType.minFloorArea, unitType.maxFloorArea)
                }

            itemView.findViewById<TextView>(R.id.listingArea).isVisible = !unitType.minFloorArea.isNullOrEmpty()
            itemView.findViewById<TextView>(R.id.listingPsf).text =
                if (unitType.maxPricePerArea == null) {
                    unitType.minPricePerArea
                } else {
                    context.getString(R.string.text_range, unitType.minPricePerArea, unitType.maxPricePerArea)
                }
            itemView.findViewById<TextView>(R.id.listingPsf).isVisible = !unitType.minPricePerArea.isNullOrEmpty()
            // Each bullet follows the visibility of the view after it, so no bullet is left
            // hanging beside a hidden field.
            itemView.findViewById<TextView>(R.id.bulletDelimiterBedBath).isVisible = itemView.findViewById<TextView>(R.id.listingArea).isVisible
            itemView.findViewById<TextView>(R.id.bulletDelimiterPsf).isVisible = itemView.findViewById<TextView>(R.id.listingPsf).isVisible

            itemView.findViewById<View>(R.id.projectDivider).isVisible = true
            itemView.findViewById<TextView>(R.id.projectDescription).text = SpannableStringBuilder().apply {
                append(context.getString(R.string.text_listed_by))
                append(" ")
                // The start index is taken before appending the name, so only the agent name is
                // bold. The quoted headline of the first unit type follows on a new line.
                val start = length
                append(listing.agent?.name)
                setSpan(StyleSpan(Typeface.BOLD), start, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                appendln()
                append(
                    context.getString(
                        R.string.text_quote,
                        listing.unitTypes.firstOrNull()?.localizedHeadline
                    )
                )
            }

            itemView.findViewById<ConstraintLayout>(R.id.projectHeadline).isVisible = true
            itemView.findViewById<AgentImageView>(R.id.projectAgentThumb).loadRectImage(
                animUtils,
                listing.agent?.photoUrl,
                R.drawable.empty_agent
            )

            // bind list of unit types
            val otherUnitTypeListings = listing.unitTypes.drop(1)
            if (otherUnitTypeListings.isEmpty()) {
                itemView.findViewById<ConstraintLayout>(R.id.projectListingsHolder).isVisible = false
                itemView.findViewById<RecyclerView>(R.id.rvProjectListings).isVisible = false
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.projectListingsHolder).isVisible = true
                itemView.findViewById<TextView>(R.id.projectTvMore).text =
                    context.getString(R.string.label_more_unit_types, otherUnitTypeListings.size)

                itemView.findViewById<RecyclerView>(R.id.rvProjectListings).isVisible = true
                itemView.findViewById<RecyclerView>(R.id.rvProjectListings).adapter =
                    ProjectListingsAdapter(otherUnitTypeListings) { selectedUnitId ->
                        projectListingClickCallback?.invoke(selectedUnitId)
                    }
            }

            // Card clicks and image touches both open the first unit type. They replace the
            // handlers that the plain-listing branch installs.
            itemView.findViewById<MaterialCardView>(R.id.cardView).setOnClickListener {
                projectListingClickCallback?.invoke(listing.unitTypes.first().unitTypeId)
            }
            itemView.findViewById<ViewPager>(R.id.listingImages).setOnTouchListener(
                OnTouchListener {
                    projectListingClickCallback?.invoke(listing.unitTypes.first().unitTypeId)
                }
            )
        } else {
            // Reverses every change the project branch makes to a reused card and restores the
            // plain listing click.
            itemView.findViewById<TextView>(R.id.listingArea).isVisible = true
            itemView.findViewById<TextView>(R.id.listingPsf).isVisible = true
            itemView.findViewById<TextView>(R.id.listingPriceTag).isVisible = true
            itemView.findViewById<View>(R.id.projectDivider).isVisible = false
            itemView.findViewById<MaterialCardView>(R.id.cardView).setOnClickListener { listingClickCallback?.invoke() }
            itemView.findViewById<ViewPager>(R.id.listingImages).setOnTouchListener(OnTouchListener { listingClickCallback?.invoke() })
            itemView.findViewById<ConstraintLayout>(R.id.projectHeadline).isVisible = false
            itemView.findViewById<ConstraintLayout>(R.id.projectListingsHolder).isVisible = false
            itemView.findViewById<RecyclerView>(R.id.rvProjectListings).isVisible = false
        }
    }

    private fun bindShortlist(shortlisted: Boolean) {
        // The activated state carries the shortlist look, so the button needs no separate drawable
        // switch here.
        itemView.findViewById<ImageView>(R.id.shortlistButton).isActivated = shortlisted
    }

    /**
     * Resets what bindPremium and the carousel add only for some listings, so the next bind starts
     * from the non-spotlight state.
     */
    fun recycle() {
        // Stroke and content padding go back to 0. bindPremium relies on this when it sets a
        // stroke only for spotlight cards.
        with(itemView.findViewById<MaterialCardView>(R.id.cardView)) {
            setContentPadding(0, 0, 0, 0)
            strokeWidth = 0
        }
        itemView.findViewById<ViewPager>(R.id.listingImages).clearOnPageChangeListeners()
        itemView.findViewById<ConstraintLayout>(R.id.listingHeadline).isVisible = false
        itemView.findViewById<View>(R.id.dividerHeadline).isVisible = false
    }

    private fun initPremiumContactOthers(listing: Listing) {
        // An agent without a mobile number, or a listing without an agent, falls back to email.
        val hasMobileNo = listing.agent?.hasMobileNumber() ?: false
        // WhatsApp needs both a mobile number and the feature flag. A mobile number alone gives
        // SMS.
        if (hasMobileNo && isWhatsAppEnabled) {
            itemView.findViewById<MaterialButton>(R.id.buttonContactOthers).apply {
                setIconResource(R.drawable.ic_whatsapp_grey)
                setText(R.string.whatsapp)
                // The tag stores the same string resource id as the label, so the chosen channel
                // can be read back from the button.
                tag = R.string.whatsapp
            }
        } else if (hasMobileNo) {
            itemView.findViewById<MaterialButton>(R.id.buttonContactOthers).apply {
                setIconResource(R.drawable.ic_sms_grey)
                setText(R.string.SMS)
                tag = R.string.SMS
            }
        } else {
            itemView.findViewById<MaterialButton>(R.id.buttonContactOthers).apply {
                setIconResource(R.drawable.ic_mail_grey)
                setText(R.string.email)
                tag = R.string.email
            }
        }
    }
}
