/*
 * Shows one listing's story full screen on top of the library StoriesFragment, drawing top and
 * bottom overlays from the Story passed in the arguments and sending an analytics event for each
 * user action. newInstance writes the arguments, the lazy story and maxPagesInStory read them, and
 * the bind helpers fill the overlays from story.listing. onAttach must run first: it injects
 * vmFactory, which the activity-scoped StoryViewModel needs, and sets region, which bindTag reads.
 * The view model's progressState keeps the current page per fragment position, and the call and
 * message buttons record a Lead through trackContact after starting the contact.
 */
package com.dormefen.android.apps.ui.stories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.eldelor.android.stories.data.StoryUser
import com.eldelor.android.stories.screen.StoriesFragment
import com.eldelor.android.stories.utils.OnSwipeTouchListener
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.analytics.Lead
import com.dormefen.android.apps.extensions.contactShortMessage
import com.dormefen.android.apps.extensions.sharedUrl
import com.dormefen.android.apps.models.Campaign
import com.dormefen.android.apps.ui.BaseDetailsActivity
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.AppUtils
import com.dormefen.android.apps.util.Analytics
import com.dormefen.android.apps.util.IntentUtil
import com.dormefen.android.apps.util.LeadUtils
import com.dormefen.android.apps.util.LocaleManager
import com.dormefen.android.apps.util.PhoneNumberUtils
import com.obrolio.android.apps.features.story.StoryViewModel
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Story
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.listing_story_overlay_bottom_view.view.*
import kotlinx.android.synthetic.main.listing_story_overlay_top_view.view.*

class FullScreenStoryFragment : StoriesFragment() {

    // Filled by AndroidSupportInjection in onAttach; the viewModel delegate reads it on first
    // access, so the view model can't be used before attach.
    @Inject lateinit var vmFactory: ViewModelProvider.Factory

    // Scoped to the host activity, so every story fragment in that activity shares one
    // progressState, with entries told apart by each fragment's position.
    private val viewModel: StoryViewModel by activityViewModels { vmFactory }

    lateinit var intentUtil: IntentUtil
    private lateinit var region: String

    // Read once from the arguments set by newInstance; the non-null cast throws if the arguments
    // are missing.
    private val story: Story by lazy {
        arguments?.getParcelable<Story>(EXTRA_LISTING_STORY) as Story
    }

    // If the arguments exist but lack the key, getInt yields 0; if there are no arguments, the
    // cast of null throws.
    private val maxPagesInStory: Int by lazy {
        arguments?.getInt(EXTRA_CONFIG_MAX_PAGES) as Int
    }

    // One source object reused for every call, WhatsApp and SMS lead in trackContact.
    private val leadSource by lazy { Lead.Source.create("", "Stories") }

    // Built on first use. The trackable context reads campaign and referral from the host activity
    // on each call, so they follow the activity's current values, and they are null when the host
    // isn't a GuruActivity.
    private val eventBuilder by lazy {
        AnalyticsEventBuilder((activity as? GuruActivity)?.remoteConfigUtil)
        .withTrackableContext(object : Analytics.TrackableContext {
            override fun getCampaign(): Campaign? =
                (activity as? GuruActivity)?.trackableContext?.campaign
            override fun getReferral(): String? =
                (activity as? GuruActivity)?.trackableContext?.referral
            override fun getName(): String = FullScreenStoryFragment::class.java.simpleName
        })
    }

    // Re-read from the host on every access, and null when the host isn't a GuruActivity.
    private val hostLabel
        get() = (activity as? GuruActivity)?.hostLabel

    override fun onAttach(context: Context) {
        // Injection comes before anything else so vmFactory is ready before the viewModel delegate
        // can be read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Stored for bindTag, which skips the top-year label when this equals "my".
        region = LocaleManager.getSelectedCountry(context)
        intentUtil = IntentUtil()
    }

    override fun onResume() {
        super.onResume()
        // Records the story and its current page each time the fragment comes back to the
        // foreground.
        viewModel.updateLastSeenStory(story, pageCounter, maxPagesInStory)
    }

    // Order matters: the price and price tag are set first so that bindDeveloperProject, which
    // runs only for developer projects, can overwrite them, while bindBedsAndBaths and bindSize
    // return early for those listings.
    override fun onBottomOverlayCreateView(): View {
        val bottomOverlay = LayoutInflater.from(context)
            .inflate(R.layout.listing_story_overlay_bottom_view, null)
        // The icon matches the channel the sendMessage listener picks, since both call
        // isWhatsAppEnabled.
        if(AppUtils.isWhatsAppEnabled(context)) {
            bottomOverlay.sendMessage.setImageResource(R.drawable.ic_whatsapp_green)
        } else {
            bottomOverlay.sendMessage.setImageResource(R.drawable.ic_sms_black)
        }
        bottomOverlay.propertyPrice.text = story.listing.prettyPrice
        // A null or empty price type leaves the tag at its layout visibility.
        story.listing.priceType?.let { priceType ->
            if (priceType.isNotEmpty()) {
                bottomOverlay.listingPriceTag.visibility = View.VISIBLE
                bottomOverlay.listingPriceTag.text = priceType
            }
        }

        bindBedsAndBaths(bottomOverlay, story.listing)
        bindSize(bottomOverlay, story.listing)
        bindTag(bottomOverlay, story.listing)
        bindDeveloperProject(bottomOverlay, story.listing)
        addListenersOnBottomOverlay(bottomOverlay)

        return bottomOverlay
    }

    override fun onTopOverlayCreateView(): View {
        val topOverlay = LayoutInflater.from(context)
            .inflate(R.layout.listing_story_overlay_top_view, null)
        // A null title leaves the view as inflated, and an empty one hides it.
        story.listing.localizedTitle?.let { title ->
            topOverlay.propertyName.visibility =
                if (title.isNotEmpty()) View.VISIBLE else View.GONE
            if (title.isNotEmpty()) topOverlay.propertyName.text = title
        }
        story.listing.fullAddress?.let { address ->
            topOverlay.addressLine2.visibility =
                if (address.isNotEmpty()) View.VISIBLE else View.GONE
            if (address.isNotEmpty()) topOverlay.addressLine2.text = address
        }

        // A listing with no agent formats the label with an empty name.
        topOverlay.listedBy.text = topOverlay.context.resources.getString(R.string.listed_by_text,
                story.listing.agent?.name ?: "")
        bindAgentPhoto(topOverlay, story.listing)
        addListenersOnTopOverlay(topOverlay)

        return topOverlay
    }

    override fun updateStoryView() {
        super.updateStoryView()
        // storyLeads shows on every page but the last, and storyLastPageLeads only on the last:
        // with 5 pages, pageCounter 0 to 3 shows the first and 4 shows the second. The !! throws
        // if the view or either id is absent.
        view?.findViewById<View>(R.id.storyLeads)!!.visibility = if (pageCounter < stories.size-1) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.storyLastPageLeads)!!.visibility = if (pageCounter == stories.size-1) View.VISIBLE else View.GONE

    }

    override fun savePosition(pagePosition: Int) {
        // Out-of-range pages are ignored: with 3 stories only 0, 1 and 2 are saved.
        if(pagePosition <= -1 || pagePosition >= stories.size){
            return
        }
        viewModel.progressState.put(position, pagePosition)
        viewModel.updateLastSeenStory(story, pageCounter, maxPagesInStory)
    }

    override fun restorePosition(): Int {
        // Clamps the stored page: below -1 becomes 0, at or past the end becomes the last index,
        // and -1 passes through. With 4 stories a stored 7 returns 3, and the clamped value is
        // written back.
        var pagePosition = viewModel.progressState[position]
        if(pagePosition < -1){
            pagePosition = 0
        } else if (pagePosition >= stories.size ) {
            pagePosition = stories.size - 1
        }
        viewModel.progressState.put(position, pagePosition)
        return pagePosition
    }

    override fun onStoryPageLoad(page: Int) {
        // Page events carry the page number, while pause, share and close send -1.
        eventBuilder.withListing(story.listing).sendStoriesEvent(context, "loadStoriesPage", page)
    }

    override fun onPauseStory(page: Int) {
        eventBuilder.withListing(story.listing).sendStoriesEvent(context, "pauseStories", -1)
    }

    override fun onNextPage(page: Int) {
        eventBuilder.withListing(story.listing).sendStoriesEvent(context, "viewStoriesNextPage", page)
    }

    override fun onPreviousPage(page: Int) {
        eventBuilder.withListing(story.listing).sendStoriesEvent(context, "viewStoriesPreviousPage", page)
    }

    private fun bindBedsAndBaths(bottomOverlay: View, listing: Listing) {
        // Developer projects get their bed and bath text from bindDeveloperProject instead.
        if (listing.isDeveloperProject) return

        // Commercial listings hide beds, baths and the delimiter between them.
        if (listing.isCommercial) {
            bottomOverlay.listingBaths.visibility = View.GONE
            bottomOverlay.listingBeds.visibility = View.GONE
            bottomOverlay.bulletDelimiterBedBath.visibility = View.GONE
        } else if (listing.isRoomRentalOrStudio()) {
            bottomOverlay.listingBaths.visibility = View.GONE
            bottomOverlay.listingBeds.apply {
                setIconDrawable(0, 0, 0, 0)
                text = listing.bedsText
                visibility = if (listing.bedsText.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            bottomOverlay.bulletDelimiterBedBath.visibility = bottomOverlay.listingBeds.visibility
        } else {
            // Each count shows only when above zero, with null counted as 0. For 2 beds and null
            // baths, beds shows, baths hides and the delimiter still shows because one of the two
            // is visible.
            val baths = listing.bathsCount
            bottomOverlay.listingBaths.apply {
                text = baths?.toString()
                visibility = if ((baths ?: 0) > 0) View.VISIBLE else View.GONE
            }
            val beds = listing.bedsCount
            bottomOverlay.listingBeds.apply {
                setIconDrawable(0, 0, R.drawable.ic_bed_black)
                text = beds?.toString()
                visibility = if ((beds ?: 0) > 0) View.VISIBLE else View.GONE
            }
            bottomOverlay.bulletDelimiterBedBath.visibility = if (bottomOverlay.listingBaths.visibility == View.VISIBLE ||
                bottomOverlay.listingBeds.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }

    private fun bindSize(bottomOverlay: View, listing: Listing) {
        if (listing.isDeveloperProject) return

        // The unit string from resources is the key into the listing's floor-area and land-area
        // maps; a missing key leaves that area out.
        val unit = getString(R.string.API_FLOOR_AREA_UNIT_PARA)
        val resources = bottomOverlay.context.resources
        val floorArea = listing.floorArea?.get(unit)
        val landArea = listing.landArea?.get(unit)
        // Floor area comes first and land area second, in the land format, joined by ", "; with
        // neither present the text is empty.
        val areas = mutableListOf<String>()
        floorArea?.prettyArea?.let { areas.add(it) }
        landArea?.prettyArea?.let { areas.add(resources.getString(R.string.search_results_land_area_format, it)) }
        bottomOverlay.listingArea.text = areas.joinToString(separator = ", ")

        val pricePerAreas = mutableListOf<String>()
        floorArea?.prettyPricePerArea?.let { pricePerAreas.add(it) }
        landArea?.prettyPricePerArea?.let { pricePerAreas.add(resources.getString(R.string.search_results_land_area_format, it)) }
        // Only the price-per-area delimiter is toggled here, and the visibility of listingArea and
        // listingPsf is left as inflated.
        bottomOverlay.bulletDelimiterPsf.visibility = if (pricePerAreas.isNotEmpty()) View.VISIBLE else View.GONE
        bottomOverlay.listingPsf.text = pricePerAreas.joinToString(separator = ", ")
    }

    private fun bindDeveloperProject(bottomOverlay: View, listing: Listing) {
        if (!listing.isDeveloperProject) return

        // Only the first unit type is shown. The return inside let leaves the whole method, so an
        // empty list, like a null one, leaves the overlay as bound before.
        listing.unitTypes?.let { unitTypes ->
            if (unitTypes.isEmpty()) return
            val context = bottomOverlay.context
            bottomOverlay.listingPriceTag.visibility = View.GONE
            with(unitTypes.first()) {
                // ASK shows the type's text, START shows the minimum price with the price tag,
                // RANGE formats minimum and maximum, and any other type clears the price.
                bottomOverlay.propertyPrice.text = when (priceType) {
                    Listing.PriceType.ASK -> priceTypeText
                    // apply returns minPrice unchanged and shows the tag as a side effect.
                    Listing.PriceType.START -> minPrice.apply { bottomOverlay.listingPriceTag.visibility = View.VISIBLE }
                    Listing.PriceType.RANGE -> context.getString(R.string.text_range, minPrice, maxPrice)
                    else -> null
                }
                bottomOverlay.listingBeds.text = bedroom.toString()
                bottomOverlay.listingBaths.text = bathroom.toString()

                // A null maximum shows the minimum alone, and the line hides when the minimum is
                // null or empty; the price-per-area line below follows the same rule.
                bottomOverlay.listingArea.run {
                    text = if (maxFloorArea == null) minFloorArea
                    else context.getString(R.string.text_range, minFloorArea, maxFloorArea)
                    visibility = if (minFloorArea.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                bottomOverlay.listingPsf.run {
                    text = if (maxPricePerArea == null) minPricePerArea
                    else context.getString(R.string.text_range, minPricePerArea, maxPricePerArea)
                    visibility = if (minPricePerArea.isNullOrEmpty()) View.GONE else View.VISIBLE
                }

                // In this branch the bed and bath delimiter follows the area line, not the bed and
                // bath counts.
                bottomOverlay.bulletDelimiterBedBath.visibility =
                    if (bottomOverlay.listingArea.visibility == View.VISIBLE) View.VISIBLE else View.GONE

                bottomOverlay.bulletDelimiterPsf.visibility =
                    if (bottomOverlay.listingPsf.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }
    }

    // The tag always gets white text on the rounded border, whatever label follows.
    private fun bindTag(bottomOverlay: View, listing: Listing) {
        bottomOverlay.listingTag.setTextColor(ContextCompat.getColor(bottomOverlay.context, R.color.pg_white))
        bottomOverlay.listingTag.setBackgroundResource(R.drawable.background_white_rounded_border)

        // The new-launch label needs both the listing flag and the enable_unified_search resource;
        // otherwise the property type text is shown.
        if (listing.isNewLaunch && bottomOverlay.context.resources.getBoolean(R.bool.enable_unified_search)) {
            if (listing.propertyTopYear != null && region != "my") {
                bottomOverlay.listingTag.text = bottomOverlay.context
                    .getString(R.string.new_project_constructed_format, listing.propertyTopYear)
            } else {
                bottomOverlay.listingTag.setText(R.string.new_project)
            }
        } else {
            bottomOverlay.listingTag.text = listing.propertyTypeText
        }
    }

    private fun addListenersOnBottomOverlay(bottomOverlay: View) {
        val activity = requireActivity()
        // Swiping up opens the details screen with a slide-in transition, a tap opens it normally
        bottomOverlay.viewDetails.setOnTouchListener(object : OnSwipeTouchListener(activity) {
            override fun onSwipeTop() {
                showLdp(true)
            }

            override fun onClick(view: View) {
                showLdp(false)
            }
        })
        // Sends the share event with -1, then opens a share intent with the listing's title and
        // shared URL.
        bottomOverlay.shareButton.setOnClickListener { _ ->
            val listing = story.listing
            eventBuilder.withListing(story.listing).sendStoriesEvent(context, "shareStories", -1)
            startActivity(intentUtil.buildShareTextIntent(requireContext(), listing.localizedTitle, listing.sharedUrl(requireContext())))
        }
        bottomOverlay.viewDetailsRed.setOnClickListener {
            showLdp(false)
        }
        // Nothing happens if the agent has no mobile number or the fragment is detached; the
        // number is internationalised before dialling, and the lead is tracked after.
        bottomOverlay.callButton.setOnClickListener {
            story.listing.agent?.mobileNumber?.let { it1 ->
               context?.also {
                   LeadUtils.callPhone(it, PhoneNumberUtils.internationalisePhoneNumber(it, it1))
                   trackContact(story.listing, leadSource, "Call")
               }
            }
        }
        bottomOverlay.sendMessage.setOnClickListener {
            story.listing.agent?.mobileNumber?.let { it1 ->
               context?.also {
                   val internationaliseNumber = PhoneNumberUtils.internationalisePhoneNumber(it, it1)
                   // Checked again at tap time, so the channel matches the icon unless the check's
                   // result changed after the overlay was built.
                   if (AppUtils.isWhatsAppEnabled(it)) {
                       LeadUtils.sendWhatsApp(it, internationaliseNumber, story.listing.contactShortMessage(it))
                       trackContact(story.listing, leadSource, "WhatsApp")
                   } else {
                       LeadUtils.sendSms(it, internationaliseNumber, story.listing.contactShortMessage(it))
                       trackContact(story.listing, leadSource, "SMS")
                   }
               }
            }
        }
    }

    private fun bindAgentPhoto(topOverlay: View, listing: Listing) {
        // The return inside let leaves the method, so hide runs only when there is no agent or no
        // photo URL.
        listing.agent?.photoUrl?.let { photoUrl ->
            topOverlay.profilePic.show()
            topOverlay.profilePic.loadImage(!listing.isCorporateListing, AnimUtils(), photoUrl, R.drawable.empty_agent,
                R.dimen.list_item_agent_thumb_medium_size)
            return
        }
        topOverlay.profilePic.hide()
    }

    // Pauses the story before leaving so it does not keep playing behind the details screen. The
    // cast is unchecked because newIntent takes a Class of BaseDetailsActivity.
    internal fun showLdp(swipe: Boolean) {
        eventBuilder.withListing(story.listing).sendStoriesEvent(context, "viewDetailsStories", pageCounter)
        pauseCurrentStory()
        @Suppress("UNCHECKED_CAST")
        val intentLdp = BaseDetailsActivity.newIntent(activity, ListingDetailsActivity::class.java as Class<BaseDetailsActivity>, hostLabel, story.listing.id.toString())
        intentLdp.putExtra(ListingDetailsActivity.EXTRA_CALLING_PAGE, "Stories")
        // A swipe asks the details screen to exit top to bottom and sets a slide-up enter
        // animation; overridePendingTransition has to come right after startActivity to apply to
        // that start.
        if (swipe) {
            intentLdp.putExtra(ListingDetailsActivity.EXTRA_FROM_TOP_TO_BOTTOM_EXIT, true)
        }
        startActivity(intentLdp)
        if (swipe) {
            activity?.overridePendingTransition(R.anim.slide_in_up, 0)
        }
    }

    private fun addListenersOnTopOverlay(topOverlay: View) {
        // Closing sends the close event and finishes the whole host activity, not just this
        // fragment.
        topOverlay.closeButton.setOnClickListener {
            eventBuilder.withListing(story.listing).sendStoriesEvent(context, "closeStories", -1)
            activity?.finish()
        }
    }

    // Builds a Lead from the source, action type, host label and the host's origin label, and
    // sends it with the new-launch flag; skipped when the fragment is detached.
    private fun trackContact(listing: Listing, source: Lead.Source, actionType: String) {
        context?.also {
            val source1 = source
            val hostLabel = hostLabel
            val category = (activity as? GuruActivity)?.originLabel
            val lead = Lead(source1, actionType, hostLabel, category, listing)
            eventBuilder.withListing(listing).sendLead(it, lead, listing.isNewLaunch)
        }
    }

    companion object {
        private const val EXTRA_CONFIG_MAX_PAGES = "EXTRA_CONFIG_MAX_PAGES"
        private const val EXTRA_LISTING_STORY = "EXTRA_STORY_LISTING"

        /**
         * The position and story user use literal keys, unlike the two private keys, and this
         * class never reads them back; maxPages reaches updateLastSeenStory through
         * maxPagesInStory.
         */
        fun newInstance(position: Int, maxPages: Int, storyUser: StoryUser, story: Story): StoriesFragment =
            FullScreenStoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("EXTRA_POSITION", position)
                    putParcelable("EXTRA_STORY_USER", storyUser)
                    putParcelable(EXTRA_LISTING_STORY, story)
                    putInt(EXTRA_CONFIG_MAX_PAGES, maxPages)
                }
            }
    }

}
