/*
 * Collects the attributes of one generated lead and flattens them through preparePayload into a
 * string-keyed map. Only non-null optional values appear in that map, plus the listing's promotion
 * flags when a listing is given. Source pairs a position with a visual treatment, is Parcelable,
 * and its toString supplies the Loc value. The nested StringDef annotations restrict the accepted
 * strings, at lint time, to the constants in the companion object.
 */
package com.dormefen.android.apps.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import com.obrolio.android.core.entity.Listing

/**
 * Common container required for and should be used for analytics about generated leads.
 */
class Lead(
    private val leadSource: Source,
    @param:Type val leadType: String,
    @param:LeadPage private val leadPage: String? = null,
    private val leadOrigin: String? = null,
    private val listing: Listing? = null,
    private val searchId: String? = null,
    private val searchResultRank: Int? = null,
    private val searchPageNumber: Int? = null
) {

    class Source(
        @param:Position val position: String,
        @param:VisualTreatment val visualTreatment: String
    ) : Parcelable {

        /**
         * Concatenated with no separator, so position "Top" and treatment "Card" give "TopCard".
         */
        override fun toString(): String {
            return "$position$visualTreatment"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in the same order that createFromParcel reads them; changing only one
         * side would swap position and treatment.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(position)
            out.writeString(visualTreatment)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Source> = object : Parcelable.Creator<Source> {
                override fun createFromParcel(parcel: Parcel): Source {
                    // The !! operator throws NullPointerException if either slot in the parcel
                    // holds a null string.
                    return Source(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Source?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmStatic
            fun create(@Position position: String, @VisualTreatment visualTreatment: String): Source {
                return Source(position, visualTreatment)
            }
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(POSITION_TOP, POSITION_MIDDLE, POSITION_BOTTOM, POSITION_BLANK)
    annotation class Position

    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(
        VISUAL_TREATMENT_AVATAR,
        VISUAL_TREATMENT_CARD,
        VISUAL_TREATMENT_SPOTLIGHT,
        VISUAL_TREATMENT_DESCRIPTION,
        VISUAL_TREATMENT_STORIES
    )
    annotation class VisualTreatment

    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(CALL_LEAD, EMAIL_LEAD, SMS_LEAD, WHATSAPP_LEAD, SAVE_CONTACT_LEAD)
    annotation class Type

    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(LISTING_SEARCH, PLDP, AGENT_DETAILS, LDP)
    annotation class LeadPage

    /**
     * Optional arguments that are null are left out rather than stored as null. For example,
     * Lead(Source.create(POSITION_TOP, VISUAL_TREATMENT_CARD), CALL_LEAD, LDP) yields
     * leadPage=LDP, Loc=TopCard and Type=Call, with no listing, search or rank keys.
     */
    fun preparePayload(): Map<String, Any?> {
        val map = HashMap<String, Any>()
        leadPage?.also { map[KEY_LEAD_PAGE] = it }
        leadOrigin?.also { map[KEY_ORIGIN] = it }

        map[KEY_LOC] = leadSource.toString()
        map[KEY_TYPE] = leadType
        // The listing keys differ from every other key, so putAll adds entries without overwriting
        // Loc or Type.
        val metadata = parseListing(listing)
        if (metadata != null) {
            map.putAll(metadata)
        }
        searchId?.also { map[KEY_SEARCH_ID] = it }
        searchResultRank?.also { map[KEY_LISTING_RANK] = it }
        searchPageNumber?.also { map[KEY_LEAD_PAGE_NUMBER] = it }
        return map
    }

    /**
     * Returns null when there is no listing, otherwise five Boolean flags read from it.
     * isFeaturedInfo is true only when the flag type is SPECIALIST.
     */
    private fun parseListing(item: Listing?): Map<String, Any>? {
        var payload: HashMap<String, Any>? = null
        if (item != null) {
            payload = HashMap()
            payload[KEY_IS_SPOTLIGHT] = item.isPremium
            payload[KEY_IS_RANKEDSPOTLIGHT] = item.isRankedSpotlight
            payload[KEY_IS_FEATURED_LISTING] = item.isFeaturedListing
            payload[KEY_IS_TURBO] = item.isTurbo
            payload[KEY_IS_FEATUREAGENT] = item.flagType == Listing.FlagType.SPECIALIST
        }
        return payload
    }

    companion object {
        const val POSITION_TOP = "Top"
        const val POSITION_MIDDLE = "Middle"
        const val POSITION_BOTTOM = "Bottom"
        const val POSITION_BLANK = ""
        const val VISUAL_TREATMENT_AVATAR = "Avatar"
        const val VISUAL_TREATMENT_CARD = "Card"
        const val VISUAL_TREATMENT_SPOTLIGHT = "Spotlight"
        const val VISUAL_TREATMENT_DESCRIPTION = "Description"
        const val VISUAL_TREATMENT_STORIES = "Stories"
        const val CALL_LEAD = "Call"
        const val EMAIL_LEAD = "Email"
        const val SMS_LEAD = "SMS"
        const val WHATSAPP_LEAD = "WhatsApp"
        const val SAVE_CONTACT_LEAD = "SaveContact"
        const val LISTING_SEARCH = "Listing Search"
        const val PLDP = "PLDP"
        const val AGENT_DETAILS = "Agent Details"
        const val LDP = "LDP"
        /**
         * These key strings are the field names of the payload map, so renaming one changes what
         * downstream analytics receive.
         */
        const val KEY_LEAD_PAGE = "leadPage"
        const val KEY_ORIGIN = "leadOriginPage"
        const val KEY_LOC = "Loc"
        const val KEY_TYPE = "Type"
        const val KEY_IS_SPOTLIGHT = "isSpotlight"
        const val KEY_IS_RANKEDSPOTLIGHT = "isRankedSpotlight"
        const val KEY_IS_FEATUREAGENT = "isFeaturedInfo"
        const val KEY_IS_FEATURED_LISTING = "isFeaturedListing"
        const val KEY_IS_TURBO = "isTurbo"
        const val KEY_SEARCH_ID = "searchId"
        const val KEY_LISTING_RANK = "leadPageSectionRank"
        const val KEY_LEAD_PAGE_NUMBER = "leadPageNumber"
    }
}
