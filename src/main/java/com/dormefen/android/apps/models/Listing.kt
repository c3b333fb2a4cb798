/*
 * Holds one property listing as nullable nested holders whose setters are private, so outside code
 * can only read them. Each derived getter reads through those holders with safe calls and falls
 * back to null or false when a holder or field is missing. The display title is produced on each
 * read by unescaping HTML in the localized title with a reference object kept per instance.
 */
package com.dormefen.android.apps.models

import com.dormefen.android.apps.util.StringUtils

class Listing {
    var _user: UserInfo? = null
        private set

    var accountTypeCode: String? = null
        private set

    var subTypeCode: String? = null
        private set

    var id: String? = null
        private set

    var localizedTitle: String? = null
        private set

    var tracking: Tracking? = null
        private set

    var media: Media? = null
        private set

    var sizes: Sizes? = null
        private set

    var pricePerArea: PricePerArea? = null
        private set

    var dates: Dates? = null
        private set

    var location: Location? = null
        private set

    var agent: Agent? = null
        private set

    var property: PropertyInfo? = null
        private set

    var statusCode: String? = null
        private set

    var price: Price? = null
        private set

    /**
     * Reads as 0 when no tier has been assigned.
     */
    var tier: Int = 0
        private set

    var typeCode: String? = null
        private set

    var isWithFloorPlans: Boolean = false
        private set

    var isRankedSpotlight: Boolean = false
        private set

    var isPropertySpecialistListing: Boolean = false
        private set

    var isCommercial: Boolean = false
        private set

    var isFeaturedListing: Boolean = false
        private set

    var isTransactorListing: Boolean = false
        private set

    var showAgentProfile: Boolean = false
        private set

    /**
     * This is an instance property, not a companion constant, so every Listing carries its own
     * copy.
     */
    val SUBTYPE_PROJ = "PROJ"

    val propertyId: String?
        get() = property?.id

    val propertyTypeCode: String?
        get() = property?.typeCode

    val propertyDeveloper: String?
        get() = property?.developer

    val rawPrice: String?
        get() = price?.value

    val prettyPrice: String?
        get() = price?.pretty

    /**
     * The match ignores case, so "corporate" counts. A null code gives false because the literal
     * is the receiver.
     */
    val isAccountTypeCorporate: Boolean
        get() = "CORPORATE".equals(accountTypeCode, ignoreCase = true)

    val isAccountTypeAuction: Boolean
        get() = "AUCTION".equals(accountTypeCode, ignoreCase = true)

    /**
     * A missing user block counts as not shortlisted.
     */
    val isShortlisted: Boolean
        get() = _user?.shortlisted == true

    val agentId: String?
        get() = agent?.id

    val trackingRefType: String?
        get() = tracking?.refType

    /**
     * Date here is the nested Listing.Date wrapper, not java.util.Date. Its unix value may itself
     * be null.
     */
    val availabilityDate: Date?
        get() = dates?.available

    val isNewProject: Boolean
        get() = property?.newProject == true

    val propertyTopYear: Int?
        get() = property?.topYear

    /**
     * Unlike the account-type checks, this match is case-sensitive: "proj" or a null subtype gives
     * false.
     */
    val isDeveloperProject: Boolean
        get() = subTypeCode == SUBTYPE_PROJ

    class UserInfo(val shortlisted: Boolean = false)

    class Media(val agent: String? = null,
                val cover: ImageMedia? = null,
                val property: Array<ImageMedia>? = null,
                val listing: Array<ImageMedia>? = null)

    class ImageMedia(val V550: String?)

    class Price(val value: String?, val pretty: String?, val type: PriceType?)

    class PriceType(val pretty: String?)

    class Sizes(val bedrooms: Size?,
                val bathrooms: Size?,
                val floorArea: Array<AreaSize>?,
                val landArea: Array<AreaSize>?)

    class Size(val unit: String?, val value: Double?, val text: String?)

    class AreaSize(val unit: String?, val text: String?)

    class Dates(var available: Date?)

    class Date(var unix: Long?)

    class PricePerArea(val floorArea: Array<Size>?, val landArea: Array<Size>?)

    class Agent(var id: String?)

    class PropertyInfo(var id: String?,
                       var typeCode: String?,
                       var developer: String?,
                       var newProject: Boolean = false,
                       var topYear: Int?)

    class Location(val latitude: Double?, val longitude: Double?, val fullAddress: String? = null)

    class Tracking(val refType: String?)

    /**
     * The same StringRef is passed to every title read on this listing.
     */
    val unescapedTitle = StringUtils.StringRef()

    /**
     * Recomputed on each access from localizedTitle and never stored in a field.
     */
    val title: String?
        get() = StringUtils.unescapeHtml(localizedTitle, unescapedTitle)
}
