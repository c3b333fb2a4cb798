/*
 * Holds one listing read from JSON. Identity, code and flag fields sit beside nested response
 * objects for price, sizes, agent, location, media and tracking. Most nested parts are nullable
 * and default to null, while id, the three code and text strings, tier, urls and the Booleans
 * without defaults must be supplied.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName
import com.obrolio.android.core.entity.ElasticSearchConfig

/**
 * As a data class, equality, hashing and copy cover every constructor field, including the nested
 * responses. The JSON key "_user" is mapped to user.
 */
data class ListingResponse(
    val id: Long,
    val statusCode: String,
    val typeCode: String,
    val typeText: String,
    val subTypeCode: String? = null,
    val accountTypeCode: String? = null,
    val accountSubTypeCode: String? = null,
    val isPropertySpecialistListing: Boolean,
    val isFeaturedListing: Boolean,
    val isCommercial: Boolean,
    val localizedTitle: String? = null,
    val localizedHeadline: String? = null,
    val localizedDescription: String? = null,
    val price: PriceResponse? = null,
    val sizes: SizesResponse? = null,
    val pricePerArea: PricePerAreaResponse? = null,
    val dates: DatesResponse? = null,
    val tier: Int,
    val showAgentProfile: Boolean,
    val agent: AgentResponse? = null,
    val property: PropertyResponse? = null,
    val propertyUnit: PropertyUnitResponse? = null,
    val location: LocationResponse? = null,
    val media: MediaResponse? = null,
    val unitTypes: List<UnitTypeResponse>? = null,
    val isPremiumListing: Boolean? = null,
    val isRankedSpotlight: Boolean? = null,
    val tracking: TrackingResponse? = null,
    @SerializedName("_user")
    val user: UserResponse? = null,
    val agency: AgencyResponse? = null,
    val urls: UrlResponse,
    val leaseTermText: String? = null,
    val products: Product? = null,
    val pointOfInterest: PointOfInterest? = null,
    val es: ElasticSearchConfig? = null
) {
    /**
     * Codes are case-sensitive strings, so comparisons against these constants must match exactly.
     */
    companion object {
        const val LISTING_TYPE_GROUP_CONDO = "N"
        const val LISTING_TYPE_GROUP_HDB = "H"
        const val LISTING_TYPE_GROUP_LANDED = "L"
        const val STATUS_CODE_ACT = "ACT"
        const val SUBTYPE_PROJ = "PROJ"
        /**
         * Account type values are lowercase, unlike the uppercase type, status and subtype codes
         * above.
         */
        const val ACCOUNT_TYPE_AGENCY = "agency"
        const val ACCOUNT_TYPE_DEVELOPER = "developer"
        const val ACCOUNT_TYPE_CORPORATE = "corporate"
    }
}
