/*
 * Converts network listing responses into domain Listing entities and wraps a page of them, with
 * its total counts, in Paginated. map hands each response to toListing, which copies most fields
 * straight across and calls private helpers for the derived values: price text, sizes keyed by
 * unit with matching price per area, cover image, rental availability, flag type, unit types,
 * grouped project media and MRT stations. Each helper reads only the response it is given, and the
 * class has no fields, so calls do not depend on order or earlier calls. Absent nested objects
 * mostly turn into null, false, zero or empty collections rather than errors.
 */
package com.obrolio.android.core.mapper

import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.Listing.MediaType
import com.obrolio.android.core.entity.Listing.MrtStation
import com.obrolio.android.core.entity.Media
import com.obrolio.android.core.entity.Paginated
import com.obrolio.android.core.entity.ProjectListingMedia
import com.obrolio.android.core.entity.Size
import com.obrolio.android.core.entity.UnitType
import com.obrolio.android.core.ext.mapToAgentBadge
import com.obrolio.android.network.models.ListingResponse
import com.obrolio.android.network.models.PaginatedListingsResponse
import com.obrolio.android.network.models.PointOfInterest
import com.obrolio.android.network.models.UnitValueTextResponse
import com.obrolio.android.network.models.VideoContentResponse

/**
 * Mapper of models of [Listing] entity.
 */
class PaginatedListingsMapper {

    /**
     * Map response to paginated listings wrapper.
     */
    fun map(input: PaginatedListingsResponse) =
        Paginated(
            totalPages = input.totalPages ?: 0,
            totalItems = input.total ?: 0,
            input.listings?.map { toListing(it) } ?: emptyList(),
        )

    /**
     * Prepare the instance of [Listing] from a response model.
     */
    fun toListing(listingResponse: ListingResponse) = Listing(
        id = listingResponse.id,
        statusCode = listingResponse.statusCode,
        typeCode = listingResponse.typeCode,
        typeText = listingResponse.typeText,
        propertyId = listingResponse.property?.id ?: listingResponse.property?.temporaryId,
        propertyName = listingResponse.property?.name,
        propertyTypeText = listingResponse.property?.typeText,
        propertyTypeGroup = listingResponse.property?.typeGroup,
        isCommercial = listingResponse.isCommercial,
        bedsCount = listingResponse.sizes?.bedrooms?.value,
        bedsText = listingResponse.sizes?.bedrooms?.text,
        bathsCount = listingResponse.sizes?.bathrooms?.value,
        localizedTitle = listingResponse.localizedTitle,
        localizedHeadline = listingResponse.localizedHeadline,
        localizedDescription = listingResponse.localizedDescription,
        fullAddress = listingResponse.location?.fullAddress,
        latitude = listingResponse.location?.latitude,
        longitude = listingResponse.location?.longitude,
        regionCode = listingResponse.location?.regionCode,
        areaCode = listingResponse.location?.areaCode,
        districtCode = listingResponse.location?.districtCode,
        districtText = listingResponse.location?.districtText,
        hdbEstateCode = listingResponse.location?.hdbEstateCode,
        hdbEstateText = listingResponse.location?.hdbEstateText,
        postalCode = listingResponse.location?.postalCode,
        rawPrice = listingResponse.price?.value,
        prettyPrice = listingResponse.extractPrettyPrice(),
        priceType = listingResponse.extractPriceType(),
        currency = listingResponse.price?.currency,
        floorArea = listingResponse.sizes?.floorArea.extractSizes(listingResponse.pricePerArea?.floorArea),
        landArea = listingResponse.sizes?.landArea.extractSizes(listingResponse.pricePerArea?.landArea),

        coverImageUrl = extractCoverImageUrl(listingResponse),
        lastPosted = listingResponse.dates?.lastPosted?.unix,
        availability = listingResponse.extractAvailability(),
        furnishingCode = listingResponse.propertyUnit?.furnishingCode,
        furnishingText = listingResponse.propertyUnit?.furnishingText,
        propertyFeatures = listingResponse.extractPropertyFeatures(),
        propertyAmenities = listingResponse.extractPropertyAmenities(),
        propertyDeveloper = listingResponse.property?.developer,
        propertyTenure = listingResponse.property?.tenureText,
        propertyTopYear = listingResponse.property?.topYear,
        tier = listingResponse.tier,
        isPremium = listingResponse.isPremiumListing ?: false,
        flagType = listingResponse.extractFlagType(),
        agent = extractAgent(listingResponse),
        trackingRefTypes = listingResponse.tracking?.refType?.split("-"),
        isShortlisted = listingResponse.user?.shortlisted ?: false,
        isNewLaunch = listingResponse.property?.newProject ?: false,
        isRankedSpotlight = listingResponse.isRankedSpotlight ?: false,
        isTurbo = listingResponse.products?.isTurbo ?: false,
        isCorporateListing = listingResponse.accountTypeCode.equals("corporate", true),
        isDeveloperProject = listingResponse.subTypeCode == "PROJ" && !listingResponse.unitTypes.isNullOrEmpty(),
        projectLogo = listingResponse.media?.projectLogo?.firstOrNull()?.V120,
        unitTypes = listingResponse.extractUnitTypes(),
        developerFloorPlanCount = listingResponse.extractDeveloperFloorPlanCount(),
        url = listingResponse.extractUrl(),
        maintenanceFee = listingResponse.propertyUnit?.maintenanceFee?.pretty,
        tenantedUntilDate = listingResponse.propertyUnit?.tenancy?.tenantedUntilDate?.unix,
        electricitySupply = listingResponse.propertyUnit?.electricitySupply,
        floorLevelText = listingResponse.propertyUnit?.floorLevelText,
        hdbTypeCode = listingResponse.propertyUnit?.hdbTypeCode,
        leaseTermText = listingResponse.leaseTermText,
        projectListingMedia = listingResponse.extractProjectListingMedia(),
        isFeaturedListing = listingResponse.isFeaturedListing,
        isBoosted = listingResponse.products?.isBoosted ?: false,
        mrtStationList = extractMrtStationList(listingResponse.pointOfInterest).toMutableList(),
        es = listingResponse.es,
    )

    /**
     * Return the agent and agency details of the listing.
     */
    private fun extractAgent(response: ListingResponse) =
        Listing.Agent(
            id = response.agent?.id,
            name = response.agent?.name,
            photoUrl = response.media?.agent,
            mobileNumber = response.agent?.mobile,
            shouldShowAgentProfile = response.agent?.showProfile ?: false,
            agencyName = response.agency?.name,
            agencyLogo = response.media?.agencyLogo?.firstOrNull()?.V120,
            licenseNumber = response.agent?.licenseNumber,
            ceaLicenseNumber = response.agency?.ceaLicenseNumber,
            badge = response.agent?.badges?.academy?.mapToAgentBadge(),
        )

    /**
     * Return pretty price text.
     */
    private fun ListingResponse.extractPrettyPrice(): String? {

        // price.pretty wins whenever it has non-blank text, so a response with pretty "$1,200"
        // returns that even when a type label is also present.
        if (!price?.pretty.isNullOrBlank())
            return price?.pretty

        // The price type's label is used only when the main pretty text is null or blank.
        if (!price?.type?.pretty.isNullOrBlank())
            return price?.type?.pretty?.ifBlank { null }

        // Both texts null or blank gives a null pretty price.
        return null
    }

    /**
     * Return price type text.
     */
    private fun ListingResponse.extractPriceType(): String? {

        // This is the same label extractPrettyPrice falls back to, so when price.pretty is blank,
        // prettyPrice and priceType hold the same text.
        return price?.type?.pretty
    }

    /**
     * Return multiple size values mapped by unit.
     */
    private fun List<UnitValueTextResponse>?.extractSizes(pricePerAreaSizeList: List<UnitValueTextResponse>?): Map<String, Size>? {

        // Entries survive only with non-blank text, non-blank unit and a non-null value, which is
        // why the unit!! below cannot throw. associate keeps the last entry for a repeated unit,
        // so two "sqft" entries leave only the second.
        return this?.filter { it.text.isNullOrBlank().not() && it.unit.isNullOrBlank().not() && it.value != null }
            ?.associate {
                // The area is kept only when the value is a Number and is truncated by toLong, so
                // 1000.7 becomes 1000. Price per area is looked up by the same unit in the
                // separate list and stays null when that list lacks the unit. Value and text may
                // come from different entries, since each lookup takes the first entry passing its
                // own test.
                it.unit!! to Size(
                    area = (it.value as? Number)?.toLong(),
                    prettyArea = it.text,
                    pricePerArea = pricePerAreaSizeList.extractValueByUnit(it.unit)?.toDouble(),
                    prettyPricePerArea = pricePerAreaSizeList.extractTextByUnit(it.unit),
                )
            }
    }

    /**
     * Return size text matching input unit.
     */
    private fun List<UnitValueTextResponse>?.extractTextByUnit(unit: String?) =
        this?.firstOrNull { it.unit == unit && !it.text.isNullOrBlank() }?.text

    /**
     * Return size numeric value matching input unit.
     */
    private fun List<UnitValueTextResponse>?.extractValueByUnit(unit: String?) =
        this?.firstOrNull { it.unit == unit && it.value is Number }?.value as? Number

    /**
     * Returns cover image URL for provided listing response instance.
     */
    private fun extractCoverImageUrl(response: ListingResponse) =
        response.media?.cover?.V550?.ifBlank { null }
            ?: response.media?.let {
                // A cover whose V550 is null or blank falls through to the first listing image
                // with a non-blank V550, then to the first such property image. The result is null
                // when none has one.
                it.listing?.find { media -> !media.V550.isNullOrBlank() }?.V550
                    ?: it.property?.find { media -> !media.V550.isNullOrBlank() }?.V550
            }

    /**
     * Returns "available from" value of provided listing response instance.
     */
    private fun ListingResponse.extractAvailability() =
        if (isCommercial || !isRent()) {
            // Commercial listings and every non-rent type get no availability date, so only
            // non-commercial rentals carry one.
            null
        } else {
            // isRent ignores case, so "rent" and "Rent" both count as rentals.
            dates?.available?.unix
        }

    /**
     * Parse [ProjectListingMedia] from listing response
     */
    private fun ListingResponse.extractProjectListingMedia(): ProjectListingMedia {

        // Without media, the default-constructed ProjectListingMedia is returned and none of the
        // grouping below runs, including the seeding of active unit types.
        val media = this.media ?: return ProjectListingMedia()

        // The cover is kept when V550 is non-null, so a blank V550 passes here, unlike in
        // extractCoverImageUrl, which skips blanks.
        val cover: Media? = media.cover?.takeIf { it.V550 != null }?.let { image ->
            Media(
                id = image.id,
                mediaClass = MediaType.IMAGE,
                url = image.V550!!,
                thumb = null,
                caption = image.caption,
            )
        }
        // Images without V550 are dropped. toSet removes entries that are equal under Media's
        // equals and keeps first-seen order.
        val listing = media.listing?.filter { it.V550 != null }?.map { image ->
            Media(
                id = image.id,
                mediaClass = MediaType.IMAGE,
                url = image.V550!!,
                thumb = null,
                caption = image.caption,
            )
        }.orEmpty().toSet()

        val property = media.property?.filter { it.V550 != null }?.map { image ->
            Media(
                id = image.id,
                mediaClass = MediaType.IMAGE,
                url = image.V550!!,
                thumb = null,
                caption = image.caption,
            )
        }.orEmpty().toSet()

        // Listing floor plans get the FLOOR_PLAN class instead of IMAGE, so callers can tell them
        // apart from photos.
        val floorplans = media.listingFloorplans?.filter { it.V550 != null }?.map { image ->
            Media(
                id = image.id,
                mediaClass = MediaType.FLOOR_PLAN,
                url = image.V550!!,
                thumb = null,
                caption = image.caption,
            )
        }.orEmpty().toSet()

        // Each video is resolved by extractVideoUrl, and videos with no usable source are dropped
        // by mapNotNull.
        val videos = media.listingVideos
            ?.mapNotNull { it.extractVideoUrl() }
            ?.toSet().orEmpty()
        // Virtual tours go through the same source resolution but are tagged VIRTUAL_TOUR.
        val virtualTours = media.listingVirtualTours
            ?.mapNotNull { it.extractVirtualTourUrl() }
            ?.toSet().orEmpty()
        // The map is keyed by unitTypeId and first gets an empty set for each active unit type.
        // Floor plans therefore attach only to active types, and an active type with no plans
        // still appears with an empty set.
        val unitTypes = mutableMapOf<Long, MutableSet<Media>>().apply {
            // A repeated unitTypeId among active types just replaces its set with another empty
            // one before any media is added.
            this@extractProjectListingMedia.unitTypes
                ?.filter { it.statusCode == "ACT" } // only process active unit types
                ?.forEach { put(it.unitTypeId, mutableSetOf()) }
            // add listing unitTypes
            media.unitTypes
                ?.listing
                ?.forEach { unitMedia ->
                    // the media refers to the unit type's id, not its unitTypeId
                    val actualUnitId = this@extractProjectListingMedia.unitTypes
                        ?.find { it.id == unitMedia.unitTypeId }
                        ?.unitTypeId
                        ?: return@forEach

                    get(actualUnitId)?.apply {
                        // Floor plans without V550 are skipped, and return@forEach moves on to the
                        // next plan, not the next unit.
                        unitMedia.floorPlans?.forEach { floorPlan ->
                            if (floorPlan.V550 == null) return@forEach

                            // isUnitTypeMedia separates these plans from the listing-wide ones in
                            // floorPlanMedia.
                            add(
                                Media(
                                    id = floorPlan.id,
                                    mediaClass = MediaType.FLOOR_PLAN,
                                    url = floorPlan.V550!!,
                                    thumb = null,
                                    caption = floorPlan.caption,
                                    isUnitTypeMedia = true,
                                ),
                            )
                        }
                    }
                }

            // add property unitTypes
            media.unitTypes
                ?.property
                ?.forEach { unitMedia ->
                    get(
                        unitMedia.unitTypeId,
                    )?.apply {
                        // Property-level unit media is already keyed by unitTypeId, so it is
                        // looked up directly. Ids outside the active set are ignored because get
                        // returned null.
                        unitMedia.floorPlans?.forEach { floorPlan ->
                            if (floorPlan.V550 == null) return@forEach

                            add(
                                Media(
                                    id = floorPlan.id,
                                    mediaClass = MediaType.FLOOR_PLAN,
                                    url = floorPlan.V550!!,
                                    thumb = null,
                                    caption = floorPlan.caption,
                                    isUnitTypeMedia = true,
                                ),
                            )
                        }
                    }
                }
        }

        // Each set is copied into a LinkedHashSet, keeping insertion order. mapValues keeps the
        // key order in which the unit types were seeded.
        return ProjectListingMedia(
            coverMedia = cover,
            listingMedia = LinkedHashSet(listing),
            propertyMedia = LinkedHashSet(property),
            floorPlanMedia = LinkedHashSet(floorplans),
            videoMedia = LinkedHashSet(videos),
            virtualTourMedia = LinkedHashSet(virtualTours),
            unitTypeFloorPlanMedia = unitTypes.mapValues { LinkedHashSet(it.value) },
        )
    }

    /**
     * Returns a virtual tour [Media] from a response.
     */
    private fun VideoContentResponse.extractVirtualTourUrl(): Media? = extractVideoUrl(isVirtualTour = true)

    /**
     * Returns [Media] from a response. If the type was converted, it fetches the first url from [VideoContentResponse.convertedVideoUrls],
     * otherwise proceed to use the embedded url from [VideoContentResponse.embed_html].
     * If both are not available, proceed to use the [VideoContentResponse.file] when its format is supported.
     */
    private fun VideoContentResponse.extractVideoUrl(isVirtualTour: Boolean = false): Media? {
        // This local type shadows the response's own type property inside the when, which is why
        // the file check uses this.type for the content type.
        val type = if (isVirtualTour) MediaType.VIRTUAL_TOUR else MediaType.VIDEO
        // Sources are tried in priority order: converted URLs, then embed HTML, then the raw file.
        return when {
            // isConverted alone is not enough. A converted response with an empty URL list falls
            // through to the embed_html check.
            isConverted && !convertedVideoUrls.isNullOrEmpty() ->
                Media(
                    id = id,
                    mediaClass = type,
                    url = convertedVideoUrls.first(),
                    thumb = thumb,
                    caption = caption,
                )

            // The embed HTML text itself becomes the url of the Media.
            embed_html != null ->
                Media(
                    id = id,
                    mediaClass = type,
                    url = embed_html,
                    thumb = thumb,
                    caption = caption,
                )

            // A raw file is used only when the response's type is one of the listed extensions.
            // The match is exact and case-sensitive, so "MP4" is rejected. isFile marks that the
            // url points to a file.
            file != null && isFileFormatSupported(this.type) ->
                Media(
                    id = id,
                    mediaClass = type,
                    url = file,
                    thumb = thumb,
                    caption = caption,
                    isFile = true,
                )

            else -> null
        }
    }

    /**
     * Checks if file format extension type is supported.
     */
    private fun isFileFormatSupported(contentType: String?): Boolean =
        contentType in listOf("mp4", "3gp", "webm", "mkv")

    /**
     * Return [Listing.FlagType] of the [ListingResponse] instance.
     */
    private fun ListingResponse.extractFlagType(): Listing.FlagType =
        when {
            // The first match wins. The account subtype is checked before the account type, so a
            // corporate account with subtype agency is flagged AGENCY. A null code fails these
            // ignore-case comparisons.
            accountSubTypeCode.equals("agency", true) -> Listing.FlagType.AGENCY
            accountSubTypeCode.equals("developer", true) -> Listing.FlagType.DEVELOPER
            accountTypeCode.equals("corporate", true) -> Listing.FlagType.CORPORATE
            // Featured and specialist flags apply only when none of the account checks matched,
            // and featured outranks specialist.
            isFeaturedListing -> Listing.FlagType.FEATURED
            isPropertySpecialistListing -> Listing.FlagType.SPECIALIST
            else -> Listing.FlagType.NONE
        }

    /**
     * Return a flag that indicates if [ListingResponse] is for rent.
     */
    private fun ListingResponse.isRent(): Boolean =
        typeCode.equals("RENT", true)

    /**
     * Returns a list of [UnitType] instances from the active unit types of the response.
     */
    private fun ListingResponse.extractUnitTypes(): List<UnitType> =
        unitTypes
            ?.filter { it.statusCode == "ACT" } // Only include active unit types
            ?.map {
                // The price type code must match an enum constant name exactly, or priceType
                // becomes null, while the description is still kept as priceTypeText.
                val priceType =
                    it.priceType?.code?.extractProjectListingPriceType()
                // Min and max floor area and price per area take only the first entry's text, so
                // any further units are ignored.
                UnitType(
                    id = it.id,
                    unitTypeId = it.unitTypeId,
                    localizedHeadline = it.localizedHeadline,
                    priceType = priceType,
                    priceTypeText = it.priceType?.description,
                    minPrice = it.minPrice?.text,
                    maxPrice = it.maxPrice?.text,
                    bedroom = it.bedroom,
                    bathroom = it.bathroom,
                    minFloorArea = it.minFloorArea?.firstOrNull()?.text,
                    maxFloorArea = it.maxFloorArea?.firstOrNull()?.text,
                    minPricePerArea = it.minPricePerArea?.firstOrNull()?.text,
                    maxPricePerArea = it.maxPricePerArea?.firstOrNull()?.text,
                    amenities = it.amenities?.mapNotNull { it.description } ?: emptyList(),
                    name = it.name,
                    propertyTypeCode = it.propertyType?.code,
                    propertyTypeText = it.propertyType?.description,
                )
            } ?: emptyList()

    /**
     * Return the count of developer project listing
     */
    private fun ListingResponse.extractDeveloperFloorPlanCount(): Int {
        // Only the first listing unit-type media entry is counted. Any missing level gives 0.
        return media?.unitTypes?.listing?.firstOrNull()?.floorPlans?.size ?: 0
    }

    /**
     * Return labels of property features.
     */
    private fun ListingResponse.extractPropertyFeatures(): List<String> {

        // Features without a description are skipped rather than mapped to null.
        return propertyUnit?.features?.mapNotNull { it.description } ?: emptyList()
    }

    /**
     * Return labels of property amenities.
     */
    private fun ListingResponse.extractPropertyAmenities(): List<String> {

        // Amenities without a description are skipped in the same way.
        return property?.amenities?.mapNotNull { it.description } ?: emptyList()
    }

    /**
     * Extracts listing url from [ListingResponse.urls.listing.desktop]
     */
    private fun ListingResponse.extractUrl() = urls.listing.desktop

    /**
     * Parses a [String] to a [Listing.PriceType]
     * Returns null if an [IllegalArgumentException] is encountered
     */
    private fun String.extractProjectListingPriceType(): Listing.PriceType? =
        try {
            // valueOf needs the exact constant name. A code that differs in case or matches no
            // constant throws IllegalArgumentException, which is turned into null below.
            Listing.PriceType.valueOf(this)
        } catch (e: IllegalArgumentException) {
            null
        }

    /**
     * Return MRT stations near the listing.
     */
    private fun extractMrtStationList(pof: PointOfInterest?): List<MrtStation> {
        // Station fields are copied unchanged. A missing point of interest or MRT list yields an
        // empty list, which toListing turns into a mutable list.
        return pof?.mrt?.map { station ->
            MrtStation(
                id = station.id,
                name = station.name,
                stationId = station.stationId,
                distanceKm = station.distanceKm,
            )
        } ?: emptyList()
    }
}
