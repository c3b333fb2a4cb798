/*
 * Flattens a Listing, plus an optional Origin, into the listing metadata that Segment events send.
 * The secondary constructor derives each field from the listing, and toMap turns the fields into
 * the keyed map that SegmentEventTracker prefixes with metaData.
 */
package com.obrolio.android.analytics.segment.models

import com.obrolio.android.analytics.ext.putNullable
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.core.entity.Listing

data class ListingMetaData(
    val listingId: Long,
    val type: String?,
    val bedroom: Int?,
    val bathroom: Int?,
    val region: String?,
    val district: String?,
    val area: String?,
    val price: Double?,
    val floorArea: Long?,
    val propertyType: String?,
    val project: Long?,
    val isNewProject: Boolean,
    val origin: String?
) {
    /**
     * Origin defaults to null so callers can pass only the listing. typeCode is lowercased and
     * then capitalized, so SALE becomes Sale. A rawPrice that is not plain numeric text, such as
     * "1,000", gives a null price instead of throwing.
     */
    constructor(origin: Origin? = null, listing: Listing) : this(
        listingId = listing.id,
        type = listing.typeCode.toLowerCase().capitalize(),
        bedroom = listing.bedsCount,
        bathroom = listing.bathsCount,
        region = listing.regionCode,
        district = listing.districtCode,
        area = listing.areaCode,
        price = listing.rawPrice?.toDoubleOrNull(),
        // Size of the first floor area entry, if any
        floorArea = listing.floorArea?.toList()?.firstOrNull()?.second?.area,
        propertyType = listing.propertyTypeGroup,
        project = listing.propertyId,
        isNewProject = listing.isNewLaunch,
        origin = origin?.value
    )

    /**
     * ListingId and IsNewProject are non-null and are put directly, while every other field goes
     * through putNullable. The map keeps insertion order, so the properties come out in this key
     * order.
     */
    fun toMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("ListingId", listingId)
        put("IsNewProject", isNewProject)
        putNullable("Origin", origin)
        putNullable("Type", type)
        putNullable("Bedroom", bedroom)
        putNullable("Bathroom", bathroom)
        putNullable("Region", region)
        putNullable("District", district)
        putNullable("Area", area)
        putNullable("Price", price)
        putNullable("FloorArea", floorArea)
        putNullable("PropertyType", propertyType)
        putNullable("Project", project)
    }
}
