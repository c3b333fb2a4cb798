/*
 * Extension functions that turn a Listing into display-ready strings, flags and lists for listing
 * screens, search results, contact messages and media galleries. Most of them branch on a region
 * code string ("th", "my", "id", "sg") and on listing flags such as isNewLaunch,
 * isDeveloperProject or isRent(). Several helpers build on each other: getSize uses getArea or
 * getDeveloperProjectArea, contactShortMessage uses product and sharedUrl, and getBasicInfo sends
 * a view id to the matching getter. For developer projects, the unit type is picked the same way
 * throughout: the one matching selectedUnitTypeId, or else the first in unitTypes.
 */
package com.dormefen.android.apps.extensions

import android.content.Context
import com.eldelor.android.stories.data.StoryInfo
import com.eldelor.android.stories.data.StoryUser
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.searchlistings.TextTag
import com.dormefen.android.apps.models.IContactInfo
import com.dormefen.android.apps.models.ListingAgentInfo
import com.dormefen.android.apps.models.SearchResultItem
import com.dormefen.android.apps.util.AgentInfoUtils
import com.dormefen.android.apps.util.BaseDateUtil
import com.dormefen.android.apps.util.PhoneNumberUtils
import com.dormefen.android.apps.util.ReferenceDataUtil
import com.dormefen.android.apps.util.StringUtils
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Media
import com.obrolio.android.core.entity.ProjectListingMedia
import com.obrolio.android.core.ext.allImagesMedia
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Gives null when availability is absent. A time after BaseDateUtil.getUnixTime() gives the
 * "available from" text, and a time equal to now or earlier gives "ready to move". Both values
 * must use the same time unit.
 */
fun Listing.prettyAvailability(context: Context): String? {
    // null means no availability info
    val time = availability ?: return null

    // might be a past date
    // might be present date
    // might be future
    return if (BaseDateUtil.getUnixTime() < time) {
        // A future time whose formatted date comes back null or blank falls back to the
        // ready-to-move text, so the template is never filled with an empty date.
        val date = BaseDateUtil.formatListingAvailability(time)
        if (date.isNullOrBlank()) {
            context.getString(R.string.availability_ready_to_move)
        } else {
            context.getString(R.string.unit_available_from, date)
        }
    } else {
        context.getString(R.string.availability_ready_to_move)
    }
}

/**
 * Returns a pair of (string resource, drawable resource) for the search result sticker, or null
 * when no sticker applies. Branches are checked in order, so a featured listing in "th" gets the
 * red featured label whatever its flagType is.
 */
fun Listing.createStickerFlag(region: String): Pair<Int, Int>? {
    return when {
        isFeaturedListing && region == "th" -> {
            R.string.flags_listing_featured to R.drawable.search_result_featured_label_red
        }
        flagType == Listing.FlagType.FEATURED -> {
            R.string.flags_listing_featured to R.drawable.search_result_featured_label_red
        }
        flagType == Listing.FlagType.CORPORATE -> {
            R.string.flags_listing_company to R.drawable.search_result_featured_label_teal
        }
        flagType == Listing.FlagType.SPECIALIST -> {
            R.string.flags_listing_featuredagent to R.drawable.search_result_featured_label_orange
        }
        flagType == Listing.FlagType.AGENCY -> {
            R.string.flags_listing_agency to R.drawable.search_result_featured_label_teal
        }
        // In "my", a developer-flagged listing gets the "new project" sticker only if it is a
        // developer project and no sticker otherwise. Every other region uses the generic
        // developer sticker.
        flagType == Listing.FlagType.DEVELOPER -> {
            if (region == "my") {
                if (isDeveloperProject) {
                    R.string.new_project to R.drawable.search_result_featured_label_teal
                } else {
                    null
                }
            } else {
                R.string.flags_listing_developer to R.drawable.search_result_featured_label_teal
            }
        }
        else -> null
    }
}

// Walking time in minutes, assuming 75 metres per minute
fun Listing.MrtStation.walkingTime(): Int = ((distanceKm * 1000) / 75).roundToInt()

/**
 * Same kilometre-to-metre conversion as walkingTime, without the division: 0.4567 km gives 456.7
 * m, rounded to 457.
 */
fun Listing.MrtStation.distanceM(): Long = (distanceKm * 1000).roundToLong()

/**
 * Lower-cases typeCode, then upper-cases its first character, e.g. "RENT" gives "Rent".
 * contactShortMessage puts this into the SMS text.
 */
fun Listing.product(): String = typeCode.toLowerCase().capitalize()

/**
 * isPremium counts in every region except "th". The later branches each require "id", "my" or
 * "sg", so a "th" listing always returns false.
 */
fun Listing.isSpotlight(region: String): Boolean {
    return when {
        region != "th" && isPremium -> true
        region == "id" && isRankedSpotlight -> true
        region == "id" && isFeaturedListing -> true
        region == "my" && isRankedSpotlight -> true
        region == "my" && isFeaturedListing -> true
        // The elvis is needed because es or its request may be null; a missing request counts as
        // not spotlighted.
        region == "sg" && es?.request?.startsWith("agent-top") ?: false -> true
        region == "sg" && isTurbo -> true
        else -> false
    }
}

/**
 * Premium, ranked-spotlight and developer-project listings show the carousel in any region.
 * Featured listings show it only in the four listed regions, and "sg" adds agent-top requests and
 * turbo listings.
 */
fun Listing.shouldShowImageCarousel(region: String): Boolean {
    return when {
        isPremium || isRankedSpotlight || isDeveloperProject -> true
        region == "th" && isFeaturedListing -> true
        region == "id" && isFeaturedListing -> true
        region == "my" && isFeaturedListing -> true
        region == "sg" && es?.request?.startsWith("agent-top") ?: false -> true
        region == "sg" && isTurbo -> true
        else -> false
    }
}

/**
 * isBoosted enables the agent profile in every region. Featured or ranked-spotlight status counts
 * only in "th".
 */
fun Listing.shouldShowAgentProfile(region: String): Boolean {
    return when {
        region == "th" && isFeaturedListing -> true
        region == "th" && isRankedSpotlight -> true
        isBoosted -> true
        else -> false
    }
}

/**
 * Builds tags for the listing details page. The order in which they are added is the order shown.
 * New launches show the highlighted built year, type and tenure. Rentals show type, furnishing and
 * built year. Every other listing shows type, tenure and built year.
 */
fun Listing.createLdpTags(context: Context, region: String): List<TextTag> {
    val list = ArrayList<TextTag>()

    // In "my", developer projects get a highlighted "new project" tag first.
    if (isDeveloperProject && region == "my") {
        list.add(TextTag(context.getString(R.string.properties_new_project), isHighlighted = true))
    }

    if (isNewLaunch) {
        propertyTopYear?.let {
            // In "my", the highlighted new-project year tag is skipped, because that region
            // already gets the "new project" tag above for developer projects.
            if (region != "my") {
                list.add(
                    TextTag(
                        context.getString(
                            R.string.new_project_constructed_format,
                            it.toInt()
                        ), isHighlighted = true
                    )
                )
            }
        }

        propertyTypeText?.let { list.add(TextTag(it)) }

        // An empty tenure string is treated the same as a missing one, so no blank tag is shown.
        propertyTenure?.takeIf { it.isNotEmpty() }?.let { list.add(TextTag(it)) }
    } else if (isRent()) {
        propertyTypeText?.let { list.add(TextTag(it)) }
        furnishingText?.let { list.add(TextTag(it)) }
        // taking built year
        propertyTopYear?.let {
            list.add(
                TextTag(
                    context.getString(
                        R.string.search_results_constructed_format,
                        it.toInt()
                    )
                )
            )
        }
    } else {
        // all property types except [New Launch and Rent]
        // Property Type
        propertyTypeText?.let { list.add(TextTag(it)) }
        // Property Tenure
        propertyTenure?.takeIf { it.isNotEmpty() }?.let { list.add(TextTag(it)) }
        // Property Built Year
        propertyTopYear?.let {
            list.add(
                TextTag(
                    context.getString(
                        R.string.search_results_constructed_format,
                        it.toInt()
                    )
                )
            )
        }
    }

    return list
}

/**
 * Same branches as createLdpTags, except that the property type is added once at the end rather
 * than inside each branch. Tags go into a set, so a tag equal to one already added is dropped, and
 * the insertion order of mutableSetOf is kept in the returned list.
 */
fun Listing.createTagsWithPropertyTypes(context: Context, region: String): List<TextTag> {
    val tags = mutableSetOf<TextTag>()

    if (isDeveloperProject && region == "my") {
        tags.add(TextTag(context.getString(R.string.properties_new_project), isHighlighted = true))
    }

    if (isNewLaunch) {
        propertyTopYear?.let {
            if (region != "my") {
                tags.add(
                    TextTag(
                        context.getString(
                            R.string.new_project_constructed_format,
                            it.toInt()
                        ), isHighlighted = true
                    )
                )
            }
        }

        propertyTenure?.takeIf { it.isNotEmpty() }?.let { tags.add(TextTag(it)) }
    } else if (isRent()) {
        furnishingText?.let { tags.add(TextTag(it)) }
        // taking built year
        propertyTopYear?.let {
            tags.add(
                TextTag(
                    context.getString(
                        R.string.search_results_constructed_format,
                        it.toInt()
                    )
                )
            )
        }
    } else {
        // all property types except [New Launch and Rent]
        // Property Tenure
        propertyTenure?.takeIf { it.isNotEmpty() }?.let { tags.add(TextTag(it)) }
        // Property Built Year
        propertyTopYear?.let {
            tags.add(
                TextTag(
                    context.getString(
                        R.string.search_results_constructed_format,
                        it.toInt()
                    )
                )
            )
        }
    }

    // Property Type
    propertyTypeText?.let { tags.add(TextTag(it)) }

    return tags.toList()
}

/**
 * Search result variant. It never adds the "new project" tag. For new launches, the built-year tag
 * is added in every region but highlighted only outside "my". The rent and other branches match
 * createLdpTags.
 */
fun Listing.createSrpTags(context: Context, region: String): List<TextTag> {
    val list = ArrayList<TextTag>()

    if (isNewLaunch) {
        propertyTopYear?.let {
            if (region == "my") {
                list.add(
                    TextTag(
                        context.getString(
                            R.string.new_project_constructed_format,
                            it.toInt()
                        )
                    )
                )
            } else {
                list.add(
                    TextTag(
                        context.getString(
                            R.string.new_project_constructed_format,
                            it.toInt()
                        ), isHighlighted = true
                    )
                )
            }
        }

        propertyTypeText?.let { list.add(TextTag(it)) }

        propertyTenure?.takeIf { it.isNotEmpty() }?.let { list.add(TextTag(it)) }
    } else if (isRent()) {
        propertyTypeText?.let { list.add(TextTag(it)) }
        furnishingText?.let { list.add(TextTag(it)) }
        // taking built year
        propertyTopYear?.let {
            list.add(
                TextTag(
                    context.getString(
                        R.string.search_results_constructed_format,
                        it.toInt()
                    )
                )
            )
        }
    } else {
        // all property types except [New Launch and Rent]
        // Property Type
        propertyTypeText?.let { list.add(TextTag(it)) }
        // Property Tenure
        propertyTenure?.takeIf { it.isNotEmpty() }?.let { list.add(TextTag(it)) }
        // Property Built Year
        propertyTopYear?.let {
            list.add(
                TextTag(
                    context.getString(
                        R.string.search_results_constructed_format,
                        it.toInt()
                    )
                )
            )
        }
    }

    return list
}

/**
 * Produces exactly the same tags, in the same order, as createLdpTags for the same inputs.
 */
fun Listing.createTags(context: Context, region: String): List<TextTag> {
    val list = ArrayList<TextTag>()

    if (isDeveloperProject && region == "my") {
        list.add(TextTag(context.getString(R.string.properties_new_project), isHighlighted = true))
    }

    if (isNewLaunch) {
        propertyTopYear?.let {
            if (region != "my") {
                list.add(
                    TextTag(
                        context.getString(
                            R.string.new_project_constructed_format,
                            it.toInt()
                        ), isHighlighted = true
                    )
                )
            }
        }

        propertyTypeText?.let { list.add(TextTag(it)) }

        propertyTenure?.takeIf { it.isNotEmpty() }?.let { list.add(TextTag(it)) }
    } else if (isRent()) {
        propertyTypeText?.let { list.add(TextTag(it)) }
        furnishingText?.let { list.add(TextTag(it)) }
        // taking built year
        propertyTopYear?.let {
            list.add(
                TextTag(
                    context.getString(
                        R.string.search_results_constructed_format,
                        it.toInt()
                    )
                )
            )
        }
    } else {
        // all property types except [New Launch and Rent]
        // Property Type
        propertyTypeText?.let { list.add(TextTag(it)) }
        // Property Tenure
        propertyTenure?.takeIf { it.isNotEmpty() }?.let { list.add(TextTag(it)) }
        // Property Built Year
        propertyTopYear?.let {
            list.add(
                TextTag(
                    context.getString(
                        R.string.search_results_constructed_format,
                        it.toInt()
                    )
                )
            )
        }
    }

    return list
}

/**
 * Builds the share URL from the listing id and, when a unit type id is given, appends it as a
 * fragment, e.g. unit 7 gives "<url>#7".
 */
fun Listing.sharedUrl(context: Context, selectedUnitTypeId: Long? = null): String {
    val url = context.getString(R.string.SHARE_PROPERTY_URL, id.toString()).buildInternalUrl()
    return if (selectedUnitTypeId != null) "$url#$selectedUnitTypeId" else url
}

/**
 * Builds the SMS text for contacting the agent. Returns null for a developer project with no unit
 * types, because bedroom, price and unit id all come from the chosen unit type.
 */
fun Listing.contactShortMessage(context: Context): String? {
    val units = if (isDeveloperProject) {
        unitTypes.find {
            it.unitTypeId == selectedUnitTypeId
        } ?: unitTypes.firstOrNull()
    } else null

    if (isDeveloperProject && units == null) {
        return null
    }

    // Non-project listings take bedsCount and prettyPrice from the listing itself and pass no unit
    // id to sharedUrl.
    val unitBedroom = if (isDeveloperProject) units?.bedroom.toString() else bedsCount?.toString()
    val price = if (isDeveloperProject) units?.minPrice else prettyPrice
    val unitId = if (isDeveloperProject) units?.id else null

    // A null or empty bedroom string picks the commercial template, which has no bedroom argument.
    // Otherwise the residential template gets the bedroom value between title and price. In both,
    // the title goes through StringUtils.ellipsize with 22, and a missing price becomes "".
    return if (unitBedroom.isNullOrEmpty()) {
        context.getString(
            R.string.listing_details_sms_message_commercial,
            agent?.name,
            product(),
            StringUtils.ellipsize(
                localizedTitle,
                22
            ),
            price ?: "",
            sharedUrl(context, unitId)
        )
    } else {
        context.getString(
            R.string.listing_details_sms_message,
            agent?.name,
            product(),
            StringUtils.ellipsize(
                localizedTitle,
                22
            ),
            unitBedroom,
            price ?: "",
            sharedUrl(context, unitId)
        )
    }
}

/**
 * False when the agent has no mobile number. Otherwise the number is checked with the fixed region
 * "sg", whatever region the listing is in.
 */
fun Listing.Agent.hasMobileNumber(): Boolean {
    val phoneNumber = mobileNumber ?: return false
    return PhoneNumberUtils.isMobileNumber(phoneNumber, "sg")
}

/**
 * The key for the area map comes from a string resource, so the unit used depends on the resource
 * configuration. isBuilt picks floorArea over landArea. Returns null if the map or the entry is
 * missing.
 */
fun Listing.getArea(context: Context, isBuilt: Boolean): String? {
    val apiFloorAreaUnit = context.getString(R.string.API_FLOOR_AREA_UNIT_PARA)
    return if (isBuilt) {
        floorArea?.get(apiFloorAreaUnit)?.prettyArea
    } else {
        landArea?.get(apiFloorAreaUnit)?.prettyArea
    }
}

/**
 * Uses the selected unit type, or the first one. Shows only the minimum area when there is no
 * maximum, or "" if that is also missing. When a maximum exists, both go into the text_range
 * format.
 */
fun Listing.getDeveloperProjectArea(context: Context): String {
    // With no unit types, an empty string is returned.
    val units = unitTypes.find {
        it.unitTypeId == selectedUnitTypeId
    } ?: unitTypes.firstOrNull() ?: return ""

    return if (units.maxFloorArea == null) {
        units.minFloorArea ?: ""
    } else {
        context.getString(
            R.string.text_range,
            units.minFloorArea,
            units.maxFloorArea
        )
    }
}

/**
 * Developer projects use the unit type's area range. Other listings join the non-empty built-up
 * and land areas with " / ", each followed by its label in parentheses, e.g. "<built> (<built-up
 * label>) / <land> (<land label>)".
 */
fun Listing.getSize(context: Context): String {
    return if (isDeveloperProject) {
        getDeveloperProjectArea(context)
    } else {
        val areas = mutableListOf<String>()
        val builtUpArea = getArea(
            context,
            true
        )
        if (!builtUpArea.isNullOrEmpty()) {
            areas.add("$builtUpArea (${context.getString(R.string.listing_area_built_up)})")
        }

        val landArea = getArea(
            context,
            false
        )
        if (!landArea.isNullOrEmpty()) {
            areas.add("$landArea (${context.getString(R.string.listing_area_land_area)})")
        }

        StringUtils.join(" / ", areas)
    }
}

/**
 * Returns null when there is no tenanted-until date, or when that date is today or earlier. Only a
 * future date produces the "tenanted until" text.
 */
fun Listing.getTenantedUntilDate(context: Context): String? {
    return tenantedUntilDate?.let { date ->
        if (!BaseDateUtil.isTodayOrEarlier(date)) {
            context.getString(
                R.string.tenanted_until,
                BaseDateUtil.toHumanReadableDate(
                    date,
                    context
                )
            )
        } else {
            null
        }
    }
}

/**
 * Needs both a non-empty supply value and the display_electricity_voltage boolean resource set to
 * true, so per-configuration resources can hide this field.
 */
fun Listing.getElectricitySupply(context: Context): String? {
    return if (!electricitySupply.isNullOrEmpty() && context.resources.getBoolean(R.bool.display_electricity_voltage)) {
        context.getString(R.string.electricity_unit, electricitySupply)
    } else {
        null
    }
}

/**
 * Uses the same comparison as prettyAvailability: a time now or earlier gives "ready to move". It
 * returns the bare human-readable date for future times instead of the "available from" template.
 */
fun Listing.getAvailableMoveInDate(context: Context): String? {
    val date = availability ?: return null
    return if (BaseDateUtil.getUnixTime() >= date) {
        context.getString(R.string.availability_ready_to_move)
    } else {
        BaseDateUtil.toHumanReadableDate(
            date,
            context
        )
    }
}

/**
 * lastPosted is converted with toLong() before formatting. A null value gives null.
 */
fun Listing.getLastPostedDate(context: Context): String? {
    return lastPosted?.let {
        BaseDateUtil.toHumanReadableDate(
            it.toLong(),
            context
        )
    }
}

/**
 * A missing built year shows the "not available" label instead of null, so this row always has
 * text.
 */
fun Listing.getPropertyCompletion(context: Context): String {
    return propertyTopYear?.toString() ?: context.getString(R.string.label_built_year_na)
}

/**
 * The HDB type code is used only when isHdb() is true, and only when it is non-null. Otherwise the
 * property type text is used.
 */
fun Listing.getPropertySubType(): String? {
    val hdbTypeCode = if (isHdb()) hdbTypeCode else null
    return hdbTypeCode ?: propertyTypeText
}

fun Listing.getPropertyType(context: Context): String? {
    return propertyTypeGroup?.let { ReferenceDataUtil.getPropertyGroupLabel(context, it) }
}

/**
 * The lease term is shown only when typeCode is exactly "RENT". Every other type returns null.
 */
fun Listing.getLeaseTerm(): String? {
    return if ("RENT" == typeCode) {
        leaseTermText
    } else {
        null
    }
}

/**
 * Maps a basic-info view id to its display value, or null for unknown ids. Two of the ids come
 * from a different R class than the rest, so a change to either resource set must keep these
 * branches in sync.
 */
fun Listing.getBasicInfo(id: Int, context: Context): String? {
    return when (id) {
        R.id.listing_type -> typeText
        com.eldelor.android.consumer.sg.R.id.listing_property_type -> getPropertyType(context)
        R.id.listing_sub_type -> getPropertySubType()
        com.eldelor.android.consumer.sg.R.id.listing_size -> getSize(context)
        R.id.listing_build_in -> getPropertyCompletion(context)
        R.id.listing_maintenance_fees -> maintenanceFee
        R.id.listing_tenure -> propertyTenure
        R.id.listing_lease_term -> getLeaseTerm()
        R.id.listing_floor_level -> floorLevelText
        R.id.listing_furnishing -> furnishingText
        R.id.listing_available_move_in_date -> getAvailableMoveInDate(context)
        R.id.listing_tenanted_until -> getTenantedUntilDate(context)
        R.id.listing_posted -> getLastPostedDate(context)
        // this.id is the listing id; the parameter named id is the view id being matched.
        R.id.listing_listing_id -> this.id.toString()
        R.id.listing_developer_name -> propertyDeveloper
        R.id.listing_electricity_voltage -> getElectricitySupply(context)
        else -> null
    }
}

/**
 * Collects gallery media in display order: cover, listing, property, the chosen unit type's floor
 * plans, general floor plans, videos, virtual tours. The linked set keeps that order and drops
 * media equal to one already added.
 */
fun Listing.getProjectListingMedia(): HashSet<Media> {
    // For non-project listings the key is null, so only the general floor plans are added.
    val unitTypeId = if (isDeveloperProject) {
        selectedUnitTypeId
            ?: unitTypes.firstOrNull()?.unitTypeId
    } else null

    return linkedSetOf<Media>().apply {
        projectListingMedia.coverMedia?.let { add(it) }
        addAll(projectListingMedia.listingMedia)
        addAll(projectListingMedia.propertyMedia)
        projectListingMedia.unitTypeFloorPlanMedia[unitTypeId]?.forEach {
            add(it)
        }
        addAll(projectListingMedia.floorPlanMedia)
        addAll(projectListingMedia.videoMedia)
        addAll(projectListingMedia.virtualTourMedia)
    }
}

/**
 * The agent's mobile number serves as both phone and SMS number. The license number is built by
 * AgentInfoUtils from both license fields. Every field is null when the listing has no agent.
 */
fun Listing.getContactInfo(): IContactInfo {
    return ListingAgentInfo(
        agentId = agent?.id?.toString(),
        name = agent?.name,
        phoneNumber = agent?.mobileNumber,
        smsNumber = agent?.mobileNumber,
        companyName = agent?.agencyName,
        photoUrl = agent?.photoUrl,
        companyLogo = agent?.agencyLogo,
        licenseNumber = agent?.let {
            AgentInfoUtils.getLicenseNumber(it.licenseNumber, it.ceaLicenseNumber)
        }
    )
}

/**
 * Returns four counts in a fixed order: images, floor plans, videos, virtual tours. Callers depend
 * on this order.
 */
fun Listing.getGalleryMediaCount(): List<Int> {
    val list = mutableListOf<Int>()

    // Project floor plans for the chosen unit type are counted only for developer projects that
    // have unit types. In all other cases they count as 0.
    val projectFloorPlanCount = if (isDeveloperProject && unitTypes.isNotEmpty()) {
        val unitTypeId = selectedUnitTypeId ?: unitTypes.first().unitTypeId
        projectListingMedia.unitTypeFloorPlanMedia[unitTypeId]?.size ?: 0
    } else {
        0
    }

    val propertyMedia = projectListingMedia.propertyMedia
    val listingMedia = projectListingMedia.listingMedia
    val imagesSize = propertyMedia.size + listingMedia.size

    // The cover counts as an extra image unless it is already among the property or listing media
    val coverId = projectListingMedia.coverMedia?.id ?: -1L
    val areExtraCoverImages = propertyMedia.any { it.id == coverId } || listingMedia.any { it.id == coverId }
    // Example: 3 property and 2 listing media, with a cover whose id is in neither list, give 6.
    // If the cover's id is among them, the count is 5.
    val imageCount = imagesSize + if (areExtraCoverImages || projectListingMedia.coverMedia == null) 0 else 1

    list.add(imageCount)
    list.add(projectListingMedia.floorPlanMedia.size + projectFloorPlanCount)
    list.add(projectListingMedia.videoMedia.size)
    list.add(projectListingMedia.virtualTourMedia.size)

    return list
}

/**
 * Copies only id, commercial flag, status and type code from the search item. All other required
 * fields are set to empty strings, empty lists or an empty ProjectListingMedia.
 */
fun SearchResultItem.createListing(): Listing {
    return Listing(
        id = id.toLong(),
        fullAddress = "",
        isCommercial = isCommercial,
        statusCode = statusCode,
        typeCode = listingTypeCode,
        typeText = "",
        projectListingMedia = ProjectListingMedia(),
        unitTypes = emptyList(),
        propertyFeatures = emptyList(),
        propertyAmenities = emptyList(),
        url = ""
    )
}

/**
 * Turns up to imagesLimit images into story entries, each with the image url and 1L. A
 * selectedIndex at or past the end is moved to the last index, e.g. 5 with 3 images gives 2. With
 * no images it gives -1.
 */
fun Listing.mapToStoryUser(imagesLimit: Int, selectedIndex: Int): StoryUser {
    val stories = allImagesMedia().take(imagesLimit).map { StoryInfo(it.url, 1L) }
    val position = if (selectedIndex >= stories.size) stories.size - 1 else selectedIndex
    return StoryUser(id.toString(), "", "", ArrayList(stories), position)
}
