/*
 * Holds optional agent search filters that Gson turns into snake_case JSON keys, and can travel
 * between Android components as a Parcelable. Callers build instances through the companion
 * factories, each of which fills only the filters for one kind of search and leaves the rest null.
 * With Gson's default settings, null fields are left out of the JSON. writeToParcel and CREATOR
 * must handle the fields in exactly the same order, because a Parcel is read back by position, not
 * by name.
 */
package com.obrolio.android.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is private, so values leave the object only through Gson or the Parcel. statusCode
 * is the only non-null field; it defaults to the same value as STATUS_ACTIVE, so every instance
 * sends a status filter even when no factory sets one.
 */
data class AgentSearchCriteriaParam(
        @SerializedName(value = "sort") private val sort: String? = null,
        @SerializedName(value = "order") private val order: String? = null,
        @SerializedName(value = "region_code") private val regionCode: String? = null,
        @SerializedName(value = "district_code") private val districtCode: String? = null,
        @SerializedName(value = "freetext") private val freetext: String? = null,
        @SerializedName(value = "hdb_estate") private val hdbEstate: String? = null,
        @SerializedName(value = "property_specialist_status_code") private val propertySpecialistStatusCode: String? = null,
        @SerializedName(value = "property_specialist_start_date_max") private val propertySpecialistStartDateMin: String? = null,
        @SerializedName(value = "property_specialist_end_date_min") private val propertySpecialistEndDateMin: String? = null,
        @SerializedName(value = "property_specialist_type_code") private val propertySpecialistTypeCode: String? = null,
        @SerializedName(value = "featured_status_code") private val featureStatusCode: String? = null,
        @SerializedName(value = "featured_end_date_min") private val featuredEndDateMin: String? = null,
        @SerializedName(value = "featured_start_date_max") private val featuredStartDateMax: String? = null,
        @SerializedName(value = "show_profile") private val showProfile: Int? = null,
        @SerializedName(value = "status_code") private val statusCode: String = "ACT",
        @SerializedName(value = "account_type") private val accountType: List<String>? = null
) : Param, Parcelable {

    companion object {
        const val SORT_RANDOM = "random"
        const val ORDER_ASCENDING = "asc"

        const val STATUS_ACTIVE = "ACT"
        const val HDB_DISTRICT = "HDB"

        const val ACCOUNT_TYPE_NORMAL = "NORMAL"
        const val ACCOUNT_TYPE_CORPORATE = "CORPORATE"

        @JvmStatic
        fun newFreeTextSearch(freetext: String): AgentSearchCriteriaParam {
            // Matches free text only among agents with showProfile 1 and either of the two account
            // types.
            return AgentSearchCriteriaParam(freetext = freetext, showProfile = 1, accountType = listOf(ACCOUNT_TYPE_NORMAL, ACCOUNT_TYPE_CORPORATE))
        }

        @JvmStatic
        fun newHdbSpecialistSearch(date: String, hdbEstate: String): AgentSearchCriteriaParam {
            // The same date string fills both specialist date filters. The type code is fixed to
            // HDB_DISTRICT, and hdbEstate narrows the match further.
            return AgentSearchCriteriaParam(
                    hdbEstate = hdbEstate,
                    propertySpecialistTypeCode = AgentSearchCriteriaParam.HDB_DISTRICT,
                    propertySpecialistStatusCode = AgentSearchCriteriaParam.STATUS_ACTIVE,
                    propertySpecialistStartDateMin = date,
                    propertySpecialistEndDateMin = date,
                    showProfile = 1,
                    accountType = listOf(ACCOUNT_TYPE_NORMAL, ACCOUNT_TYPE_CORPORATE)
            )
        }

        @JvmStatic
        fun newFeaturedAgentSearch(date: String): AgentSearchCriteriaParam {
            // Unlike the other factories, this one sets neither showProfile nor accountType, so
            // those keys are left out. Results come back in random order.
            return AgentSearchCriteriaParam(
                    sort = AgentSearchCriteriaParam.SORT_RANDOM,
                    order = AgentSearchCriteriaParam.ORDER_ASCENDING,
                    featureStatusCode = AgentSearchCriteriaParam.STATUS_ACTIVE,
                    featuredEndDateMin = date,
                    featuredStartDateMax = date
            )
        }

        @JvmStatic
        fun newLocationSpecialistSearch(regionCode: String): AgentSearchCriteriaParam {
            // Filters only by region, plus the profile and account-type limits shared with the
            // other profile-based factories.
            return AgentSearchCriteriaParam(
                    regionCode = regionCode,
                    showProfile = 1,
                    accountType = listOf(ACCOUNT_TYPE_NORMAL, ACCOUNT_TYPE_CORPORATE)
            )
        }

        @JvmStatic
        fun newSpecialistSearch(date: String, specialistCode: String): AgentSearchCriteriaParam {
            // Works like newHdbSpecialistSearch, but the caller supplies the type code and no
            // estate is set.
            return AgentSearchCriteriaParam(
                    propertySpecialistStatusCode = STATUS_ACTIVE,
                    propertySpecialistStartDateMin = date,
                    propertySpecialistEndDateMin = date,
                    propertySpecialistTypeCode = specialistCode,
                    showProfile = 1,
                    accountType = listOf(ACCOUNT_TYPE_NORMAL, ACCOUNT_TYPE_CORPORATE)
            )
        }

        /**
         * If a field is added, its read here and its write in writeToParcel must go at the same
         * position.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<AgentSearchCriteriaParam> {
            // Kotlin evaluates named arguments in the order they are written, so the reads follow
            // the write order. For showProfile, the first readInt is the presence flag: a stored 1
            // gives the two ints 1 and 1 and reads back as 1, while null gives only a 0 and reads
            // back as null. The !! on statusCode works because writeToParcel never writes a null
            // there.
            override fun createFromParcel(parcel: Parcel) = AgentSearchCriteriaParam(
                    sort = parcel.readString(),
                    order = parcel.readString(),
                    regionCode = parcel.readString(),
                    districtCode = parcel.readString(),
                    freetext = parcel.readString(),
                    hdbEstate = parcel.readString(),
                    propertySpecialistStatusCode = parcel.readString(),
                    propertySpecialistStartDateMin = parcel.readString(),
                    propertySpecialistEndDateMin = parcel.readString(),
                    propertySpecialistTypeCode = parcel.readString(),
                    featureStatusCode = parcel.readString(),
                    featuredEndDateMin = parcel.readString(),
                    featuredStartDateMax = parcel.readString(),
                    showProfile = if (parcel.readInt() == 0) null else parcel.readInt(),
                    statusCode = parcel.readString()!!,
                    accountType = parcel.createStringArrayList()
            )

            // Android calls this when it unparcels arrays of this type.
            override fun newArray(size: Int) = arrayOfNulls<AgentSearchCriteriaParam>(size)
        }
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents() = 0

    // Strings are written in constructor order, so each one lines up with its read in CREATOR.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sort)
        out.writeString(order)
        out.writeString(regionCode)
        out.writeString(districtCode)
        out.writeString(freetext)
        out.writeString(hdbEstate)
        out.writeString(propertySpecialistStatusCode)
        out.writeString(propertySpecialistStartDateMin)
        out.writeString(propertySpecialistEndDateMin)
        out.writeString(propertySpecialistTypeCode)
        out.writeString(featureStatusCode)
        out.writeString(featuredEndDateMin)
        out.writeString(featuredStartDateMax)
        // presence flag, followed by the value when present
        if (showProfile != null) {
            out.writeInt(1)
            out.writeInt(showProfile)
        } else {
            out.writeInt(0)
        }
        // Written after the showProfile int or ints, so that CREATOR's reads stay aligned.
        out.writeString(statusCode)
        // A null list is written as length -1, and createStringArrayList turns that back into
        // null, so an unset accountType stays unset after the round trip.
        out.writeStringList(accountType)
    }

}
