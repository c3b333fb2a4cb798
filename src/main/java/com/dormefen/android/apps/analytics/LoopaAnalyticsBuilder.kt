/*
 * Turns listing, search and project models into Loopa analytics events and hands each one to the
 * injected LoopaAnalytics as a product-view, search or conversion event. Each public send method
 * builds an Event with the publisher id, plus the device id and OS version from DeviceIdUtils. It
 * then attaches either per-item Details or, for searches, Values whose fields are all lists of
 * strings. The should_send_geo_information resource flag is read on each build. It decides whether
 * region codes are sent and which district code a listing reports.
 */
package com.dormefen.android.apps.analytics

import android.content.Context
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.IDeveloperProjectDetails
import com.dormefen.android.apps.models.ListingDetailItem
import com.dormefen.android.apps.models.ProjectCriteria
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.util.DeviceIdUtils
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.loopaanalytics.LoopaAnalytics
import com.obrolio.android.loopaanalytics.models.Details
import com.obrolio.android.loopaanalytics.models.Event
import com.obrolio.android.loopaanalytics.models.Values

class LoopaAnalyticsBuilder(private val loopaAnalytics: LoopaAnalytics, private val utils: DeviceIdUtils) {
    /**
     * Passed as the first Event argument by every event builder in this class.
     */
    private val publisherId = "YOUR_LOOPA_PUBLISHER_ID"

    /**
     * The constant's name is sent verbatim as the Event type in sendConversionEvent, so renaming a
     * constant changes the reported value.
     */
    enum class ConversionType {
        Shortlist,
        WhatsApp,
        SMS,
        Call,
        Enquiry
    }

    /**
     * A null item gives Details whose item fields are all null. The listing type code is
     * upper-cased, as it is for Listing, so both sources report the same casing.
     */
    private fun createEventFromListingItem(context: Context?, item: ListingDetailItem?): Event {
        val details = Details(item?.rawPrice,
                item?.bedroomCount, item?.bathrooms, getDistrictCode(context, item),
                item?.areaCode, item?.propertyId, getRegionCode(context, item?.regionCode), item?.propertyTypeGroup,
                item?.listingTypeCode?.toUpperCase(), item?.furnishingCode)
        return Event(publisherId, utils.getDeviceId(context), osVersion = utils.getOsVersion(), productID = item?.id, details = details)
    }

    /**
     * Uses the same Details argument order as createEventFromListingItem. Here the bed and bath
     * counts, property id and product id are passed through toString, so a null stays null.
     */
    private fun createEventFromListing(context: Context?, item: Listing?): Event {
        val details = Details(item?.rawPrice,
                item?.bedsCount?.toString(), item?.bathsCount?.toString(), getDistrictCode(context, item),
                item?.areaCode, item?.propertyId?.toString(), getRegionCode(context, item?.regionCode),
                item?.propertyTypeGroup, item?.typeCode?.toUpperCase(), item?.furnishingCode)
        return Event(publisherId, utils.getDeviceId(context), osVersion = utils.getOsVersion(), productID = item?.id?.toString(), details = details)
    }

    /**
     * Every criterion becomes a list that is empty when the criterion is null or blank, so Values
     * always has the same shape whichever filters were set. The region code becomes a one-element
     * list only when the geo flag allows it and it is not blank. The last Values argument is
     * always empty.
     */
    private fun createEventFromSearchCritera(context: Context?, criteria: SearchCriteria?) : Event{
        val values = Values(getPrice(criteria?.minPrice),
                getPrice(criteria?.maxPrice), getBedsBaths(criteria, criteria?.beds), getValues(criteria?.baths),
                getAreaCodes(criteria), getDistrictCodes(criteria), getProjectId(criteria),
                getRegionCode(context, criteria?.regionCode).takeIf {!it.isNullOrBlank()}?.let { listOf(it) } ?: emptyList(), getPropertyType(criteria),
                getListingType(criteria), getFurnishingCodes(criteria), emptyList())
        return Event(publisherId, utils.getDeviceId(context), osVersion = utils.getOsVersion(), actionType = "2", values = values)
    }

    /**
     * A null price gives an empty list, and 500000 gives ["500000"].
     */
    private fun getPrice(price: Long?) = ArrayList<String>().apply { price?.let { add(it.toString()) } }

    private fun getPropertyType(criteria: SearchCriteria?) = ArrayList<String>().apply { criteria?.propertyType?.takeIf {!it.isBlank()}?.let(this::add)}

    private fun getListingType(criteria: SearchCriteria?) = ArrayList<String>().apply { criteria?.listingType?.takeIf {!it.isBlank()}?.let { add(it.toUpperCase()) } }

    /**
     * Copies into a new ArrayList; null and empty inputs both give an empty list.
     */
    private fun getValues(list: List<String>?) = ArrayList<String>().apply { if (list.isNullOrEmpty().not()) addAll(list!!)}

    /**
     * Room-rental searches report the fixed list ["-1"] in place of the selected bed values; other
     * searches copy the beds as given.
     */
    private fun getBedsBaths(criteria: SearchCriteria?, list: List<String>?) = if (criteria?.isRoomRental == true) listOf("-1") else getValues(list)

    // HDB estates take precedence over district codes
    private fun getDistrictCodes(criteria: SearchCriteria?) = ArrayList<String>().apply {
        // Example: hdbEstates ["E1"] with districtCodes ["D09"] yields ["E1"]. An empty or null
        // hdbEstates falls through to districtCodes with null entries dropped.
        criteria?.hdbEstates?.takeIf {it.isNotEmpty()}?.let { addAll(it) } ?: criteria?.districtCodes?.takeIf { it.isNotEmpty() }?.let { addAll(it.filterNotNull())}
    }

    private fun getAreaCodes(criteria: SearchCriteria?) =  ArrayList<String>().apply {
        criteria?.areaCodes?.takeIf {it.isNullOrEmpty().not()}?.let { addAll(it) }
    }

    private fun getProjectId(criteria: SearchCriteria?) =  ArrayList<String>().apply { criteria?.propertyId?.takeIf { !it.isBlank() }?.let { add(it) } }

    private fun getFurnishingCodes(criteria: SearchCriteria?) =  ArrayList<String>().apply { criteria?.furnishing?.takeIf { it.isNotEmpty() }?.let { addAll(it) } }

    /**
     * A null Context counts as the flag being off, so the region code is dropped.
     */
    private fun getRegionCode(context: Context?, regionCode: String?) =  if (context?.resources?.getBoolean(R.bool.should_send_geo_information) == true) regionCode else null

    /**
     * With the geo flag on, the plain district code is sent. With it off, the HDB estate code
     * replaces it unless that code is null or "0".
     */
    fun getDistrictCode(context: Context?, item: ListingDetailItem?): String? {
        return if (context?.resources?.getBoolean(R.bool.should_send_geo_information) == true) {
            item?.districtCode
        } else {
            // A null estate code is folded into "0" so both cases fall back to districtCode. For
            // example, estate "7" with district "15" reports "7", and a null estate reports "15".
            val hdbEstateCode: String? = item?.hdbEstateCode ?: "0"
            if (hdbEstateCode == "0") item?.districtCode else item?.hdbEstateCode
        }
    }

    /**
     * Applies the same rule as the ListingDetailItem overload to Listing fields.
     */
    fun getDistrictCode(context: Context?, listing: Listing?): String? {
        return if (context?.resources?.getBoolean(R.bool.should_send_geo_information) == true) {
            listing?.districtCode
        } else {
            val hdbEstateCode: String? = listing?.hdbEstateCode ?: "0"
            if (hdbEstateCode == "0") listing?.districtCode else listing?.hdbEstateCode
        }
    }

    /**
     * Carries only the product id, a transaction id from utils and the type name; no Details or
     * Values are attached.
     */
    fun sendConversionEvent(context: Context?, id: String?, conversionType: ConversionType) {
        val event = Event(publisherId, utils.getDeviceId(context), osVersion = utils.getOsVersion(), productID = id, transactionID = utils.getTxnId(context), type = conversionType.name)
        loopaAnalytics.sendEvent(LoopaAnalytics.EventType.CONVERSION, event)
    }

    fun sendProductViewEvent(context: Context?, item: ListingDetailItem?) {
        val event = createEventFromListingItem(context, item)
        loopaAnalytics.sendEvent(LoopaAnalytics.EventType.PRODUCT_VIEW, event)
    }

    fun sendProductViewEvent(context: Context?, item: Listing?) {
        val event = createEventFromListing(context, item)
        loopaAnalytics.sendEvent(LoopaAnalytics.EventType.PRODUCT_VIEW, event)
    }

    fun sendSearch(context: Context?, criteria: SearchCriteria?) {
        val event = createEventFromSearchCritera(context, criteria)
        loopaAnalytics.sendEvent(LoopaAnalytics.EventType.SEARCH, event)
    }

    fun sendNewLaunchesSearchEvent(context: Context?, filteredCriteria: ProjectCriteria?) {
        // Each project filter becomes a list of zero or one non-blank string. Only minPrice is
        // mapped on the price side, and the listing type is fixed to SALE.
        val values = Values(listOf(filteredCriteria?.minPrice).filterNotNull().filter{ it.isNotBlank()},
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                listOf(filteredCriteria?.districtCode).filterNotNull().filter{ it.isNotBlank()},
                emptyList(),
                getRegionCode(context, filteredCriteria?.regionCode).let { listOf(it) }.filterNotNull().filter{ it.isNotBlank()},
                listOf(filteredCriteria?.propertyType).filterNotNull().filter{ it.isNotBlank()},
                listOf("SALE"), emptyList(), emptyList())
        loopaAnalytics.sendEvent(LoopaAnalytics.EventType.SEARCH, Event(publisherId, utils.getDeviceId(context), osVersion = utils.getOsVersion(), actionType = "2", values = values))
    }

    /**
     * The Details slots that the listing builders fill with beds, baths, area code, property id
     * and furnishing are left null here. The listing type is fixed to SALE, and no productID is
     * set on the Event.
     */
    fun sendNewLaunchesEvent(context: Context?, item: IDeveloperProjectDetails?) {
        val details = Details(item?.price,
                null, null, item?.districtCode, null,
                null, item?.regionCode, item?.developerPropertyType, "SALE", null)
        val event = Event(publisherId, utils.getDeviceId(context), osVersion = utils.getOsVersion(), details = details)
        loopaAnalytics.sendEvent(LoopaAnalytics.EventType.PRODUCT_VIEW, event)
    }

}
