/*
 * Converts property search criteria between three forms: a SearchCriteria, the AlertParam built
 * for an alert, and a flat key-value parameter map. map(criteria) builds the AlertParam and
 * reduces bed selections to a sorted numeric list with its min and max. map(context, alert) goes
 * back from a stored Alert and fills display labels through ReferenceDataUtil lookups and
 * generateRange. createMap and appendSearchCriteria write and read the same parameter keys, so a
 * criteria can be flattened and then applied onto another SearchCriteria. The object holds no
 * state beyond the key constants.
 */
package com.dormefen.android.apps.models

import android.content.Context
import com.dormefen.android.apps.R
import com.dormefen.android.apps.util.ReferenceDataUtil
import com.dormefen.android.apps.util.StringUtils
import com.obrolio.android.core.entity.Alert
import com.obrolio.android.core.entity.AlertParam

object SearchCriteriaMapper {

    /**
     * Keys of the parameter map; createMap writes each of them and appendSearchCriteria reads each
     * of them, so changing one here changes both sides together.
     */
    private const val key_minPrice = "minprice"
    private const val key_maxPrice = "maxprice"
    private const val key_minSize = "minsize"
    private const val key_maxSize = "maxsize"
    private const val key_minTop = "mintop"
    private const val key_maxTop = "maxtop"
    private const val key_min_size_land = "minsize_land"
    private const val key_max_size_land = "maxsize_land"
    private const val key_minPricePerArea = "minPricePerArea"
    private const val key_maxPricePerArea = "maxPricePerArea"
    private const val key_tenure = "tenure"
    private const val key_beds = "beds"
    private const val key_baths = "baths"
    private const val key_new = "newProject"
    private const val key_furnishing = "furnishing"
    private const val key_property_type = "property_type"
    private const val key_property_sub_type = "property_sub_type"
    private const val key_lease_term = "lease_term"
    private const val key_free_text = "freetext"
    private const val key_distance = "distance"
    private const val key_floor_level = "floor_level"
    private const val key_maxBed = "maxbed"
    private const val key_sort = "sort"
    private const val key_order = "order"

    @JvmStatic
    fun map(criteria: SearchCriteria): AlertParam {
        // Collects every kept numeric bed count from criteria.beds; it stays empty when both
        // minBed and maxBed are -1, so beds is then sent as an empty string.
        val bed = arrayListOf<Int>()
        var minBed = criteria.minBed
        var maxBed = criteria.maxBed

        // When both are -1, that pair is passed through as min and max. In every other case min
        // and max come from the bed list, and criteria.minBed and maxBed are ignored.
        if (minBed != null && minBed == -1 && (maxBed != null && maxBed == -1)) {
            minBed = criteria.minBed
            maxBed = criteria.maxBed
        } else {
            // Each entry may itself hold several comma-separated counts, so entries ["3,1", "5"]
            // give bed [3, 1, 5] before sorting.
            criteria.beds?.forEach {
                val checkArray: ArrayList<String> = arrayListOf()
                val it2 = it.split(",")

                // only numeric bed counts up to 5 are kept
                it2.forEach { t: String ->
                    val count = try {
                        t.toInt()
                    } catch (e: NumberFormatException) {
                        // A non-number is given 6, above the limit, so it is dropped instead of
                        // throwing; for "1,abc,7" only "1" is kept, which is what lets the later
                        // toInt call succeed.
                        6
                    }

                    if (count <= 5) {
                        checkArray.add(t)
                    }
                }
                bed.addAll(checkArray.map { t -> t.toInt() })
            }
            // After sorting, [3, 1, 5] gives minBed 1, maxBed 5 and beds "1,3,5"; an empty list
            // gives null for both min and max.
            bed.sort()
            minBed = bed.firstOrNull()
            maxBed = bed.lastOrNull()
        }

        // Distance is sent only together with a centre point; if either coordinate is missing, it
        // becomes null.
        var distance = if (criteria.center_lat != null && criteria.center_long != null) criteria.distance else null

        // statusCode and application are fixed for every alert built here, and property_id fills
        // both propertyId and condo.
        return AlertParam(
            listingType = criteria.listing_type,
            searchType = null,
            alertName = null,
            statusCode = "ACT",
            propertyType = criteria.property_type,
            propertyTypeCode = StringUtils.join(",", criteria.property_type_code),
            regionCode = criteria.region_code,
            districtCodes = StringUtils.join(",", criteria.district_code),
            latitude = criteria.center_lat,
            longitude = criteria.center_long,
            distance = distance,
            interest = criteria.interest,
            propertyId = criteria.property_id,
            condo = criteria.property_id,
            minPrice = criteria.minprice?.toString(),
            maxPrice = criteria.maxprice?.toString(),
            minSize = criteria.minsize?.toString(),
            maxSize = criteria.maxsize?.toString(),
            minLandSize = criteria.minsize_land?.toString(),
            maxLandSize = criteria.maxsize_land?.toString(),
            minPsf = criteria.minPricePerArea?.toString(),
            maxPsf = criteria.maxPricePerArea?.toString(),
            minBed = minBed,
            maxBed = maxBed,
            beds = bed.joinToString(separator = ","),
            minTop = criteria.mintop,
            maxTop = criteria.maxtop,
            hdbEstate = StringUtils.join(",", criteria.hdb_estate),
            hdbType = StringUtils.join(",", criteria.hdb_type),
            furnishing = StringUtils.join(",", criteria.furnishing),
            tenure = StringUtils.join(",", criteria.tenure),
            leaseTerm = StringUtils.join(",", criteria.lease_term),
            hasPhotos = null,
            hasStream = null,
            eventId = null,
            agencyId = null,
            freetext = criteria.freetext,
            application = "ANDRD"
        )
    }

    fun appendSearchCriteria(context: Context, criteria: SearchCriteria, parameters: HashMap<String, Any>) {
        // Each value is read with a safe cast, so a missing key or a value of another type becomes
        // null rather than throwing. Numeric values are accepted as any Number and widened to
        // Long.
        val property_type = parameters[key_property_type] as? String
        val hdb_type = parameters[key_property_sub_type] as? String
        val minPrice = (parameters[key_minPrice] as? Number)?.toLong()
        val maxPrice = (parameters[key_maxPrice] as? Number)?.toLong()
        var beds = parameters[key_beds] as? String
        var baths = parameters[key_baths] as? String
        val minSize = (parameters[key_minSize] as? Number)
        val maxSize = (parameters[key_maxSize] as? Number)
        val minSize_land = (parameters[key_min_size_land] as? Number)?.toLong()
        val maxSize_land = (parameters[key_max_size_land] as? Number)?.toLong()
        val minTop: String? = parameters[key_minTop] as? String
        val minTopValue: Number? = parameters[key_minTop] as? Number
        val maxTop: Number? = parameters[key_maxTop] as? Number
        // maxBed is cast to Int only, so a Long or Double stored under this key is read as null.
        val maxBed = parameters[key_maxBed] as? Int
        val minPricePerArea = (parameters[key_minPricePerArea] as? Number)?.toLong()
        val maxPricePerArea = (parameters[key_maxPricePerArea] as? Number)?.toLong()
        var sort = parameters[key_sort] as? String
        var order = parameters[key_order] as? String
        val furnishing = parameters[key_furnishing] as? String
        val tenure = parameters[key_tenure] as? String
        val lease_term = parameters[key_lease_term] as? String
        val newProject = parameters[key_new] as? Boolean
        val floor_level: String? = parameters[key_floor_level] as? String
        val free_text: String? = parameters[key_free_text] as? String

        // The bed and bath floors start from maxBed; the listing type and maxBed then decide what
        // they become. For a non-sale listing with maxBed 0, the result is minbed 0, max bed null
        // and minbath 0; for a sale listing all three are null.
        var safeMinBed: Int? = maxBed
        var safeMaxBed: Int?
        var safeMinBath: Int?

        if (criteria.listingType != "sale") {
            // a max bed of -1 also drops the bed and bath lists
            if (maxBed == -1) {
                safeMinBed = -1
                safeMaxBed = -1
                safeMinBath = -1
                baths = null
                beds = null
            } else if (maxBed == 0) {
                safeMaxBed = null
                safeMinBath = maxBed
            } else {
                // Any other maxBed, including null, clears all three fields for non-sale listings.
                safeMinBed = null
                safeMaxBed = null
                safeMinBath = null
            }
        } else {
            safeMinBed = null
            safeMaxBed = null
            safeMinBath = null
        }

        // A sort key of "default" clears both sort and order, so the criteria keeps no explicit
        // sort.
        if (sort == "default") {
            sort = null
            order = null
        }

        val safeBeds = arrayListOf<String>()
        safeMinBed?.let {
            safeBeds.add(it.toString())
        }

        // beds is null after the -1 branch, which clears criteria.beds as well.
        criteria.beds = beds?.split(",")?.toList()
        // hdb_type is cleared first, so it holds a value afterwards only when the property group
        // is "H".
        criteria.hdb_type = null

        if (property_type != null && property_type.isNotEmpty()) {
            val group = property_type
            criteria.setPropertyType(group)
            if (group == "H")
                criteria.hdb_type = hdb_type?.split(",")?.toTypedArray()
        } else {
        // With no property type given, the group falls back to "ALL_C" or "ALL_R", chosen by
        // criteria.isCommercial().
        criteria.propertyType = if (criteria.isCommercial()) "ALL_C" else "ALL_R"
        }

        criteria.setIsMoreOptions(true)
        // The sub-type string fills property_type_code for every group, in addition to hdb_type
        // when the group is "H". This mirrors createMap, which writes hdb_type under this key for
        // "H" and property_type_code otherwise.
        criteria.property_type_code = hdb_type?.split(",")?.toTypedArray()
        criteria.minprice = minPrice
        criteria.maxprice = maxPrice
        criteria.minsize = minSize?.toLong()
        criteria.maxsize = maxSize?.toLong()
        criteria.minbath = safeMinBath
        criteria.baths = baths?.split(",")?.toMutableList()
        criteria.minbed = safeMinBed
        criteria.setMaxBed(safeMaxBed)
        // Only a numeric minimum TOP is kept, turned into a string; a value stored as a string
        // under that key is not used here.
        criteria.mintop = minTopValue?.toString()
        criteria.maxtop = maxTop?.toString()
        criteria.minsize_land = minSize_land
        criteria.maxsize_land = maxSize_land
        criteria.minPricePerArea = minPricePerArea
        criteria.maxPricePerArea = maxPricePerArea
        criteria.sortKey = sort
        criteria.sortOrder = order
        criteria.furnishing = furnishing?.split(",")?.toTypedArray()
        criteria.tenure = tenure?.split(",")?.toTypedArray()
        criteria.leaseTerm = lease_term?.split(",")?.toTypedArray()
        criteria.newProject = newProject
        criteria.floorLevel = floor_level?.split(",")?.toTypedArray()

        //reset un-eligible value of commercial
        if (criteria.isCommercial()) {
            criteria.minbed = null
            criteria.minbath = null
        }

        // distance is read as any Number and stored as a Double.
        criteria.distance = (parameters[key_distance] as? Number)?.toDouble()
        criteria.freeText = free_text
        // The keyword callback gets the trimmed text, while freeText keeps the text untrimmed.
        criteria.onKeywordChanged(free_text?.trim())
    }

    fun map(context: Context, alert: Alert): SearchCriteria {
        val criteria = SearchCriteria()
        criteria.listing_type = alert.listingType
        criteria.property_type = alert.propertyType
        criteria.property_type_code = alert.propertyTypeCode?.split(",")?.toTypedArray()
        criteria.setPropertyId(alert.propertyId)
        criteria.center_lat = alert.latitude
        criteria.center_long = alert.longitude

        // A fresh location is set before region and district entries are added to its maps.
        criteria.mCriteriaLocation = SearchCriteriaLocation()

        // An empty region code is skipped, leaving region_code and regionLabel unset. When the
        // lookup gives null or empty, the raw code serves as the label.
        alert.regionCode?.let {
            if (it.isNotEmpty()) {
                criteria.region_code = it
                var regionLabel = ReferenceDataUtil.getValue(context, it, "RD_REGION_CODE")
                if (regionLabel.isNullOrEmpty()) {
                    criteria.mCriteriaLocation.regions[it] = it
                    criteria.regionLabel = it
                } else {
                    criteria.mCriteriaLocation.regions[it] = regionLabel
                    criteria.regionLabel = regionLabel
                }
            }
        }

        alert.districtCodes?.let {
            if (it.isNotEmpty()) {
                val districtCodes = it.split(",").toTypedArray()
                criteria.district_code = districtCodes
                val labels = ArrayList<String>()

                // Every district code gets an entry in the location map, but only codes with a
                // looked-up label go into districtLabels. With codes "A,B" and only A known,
                // districtLabels holds one item while district_code holds two.
                districtCodes.forEach { code ->
                    var districtLabel = ReferenceDataUtil.getValue(context, code, "RD_DISTRICT_CODE")
                    if (districtLabel.isNullOrEmpty()) {
                        criteria.mCriteriaLocation.districts[code] = code
                    } else {
                        criteria.mCriteriaLocation.districts[code] = districtLabel
                        labels.add(districtLabel)
                    }
                }
                criteria.districtLabels = labels.toTypedArray()
            }
        }
        var minPrice: String? = null
        var maxPrice: String? = null

        // The lookup table follows the listing type, compared without case, so "sale" and "SALE"
        // both use the sale table; anything else, including null, uses the rent table.
        val priceType = if ("SALE".equals(criteria.listing_type, ignoreCase = true))
            "RD_MIN_MAX_PRICE_SALE" else "RD_MIN_MAX_PRICE_RENT"

        alert.minPrice?.let {
            criteria.minprice = it
            // A price not found in the table is shown as the number itself, so 500000 becomes
            // "500000".
            minPrice = ReferenceDataUtil.getValue(context, it.toString(), priceType)
            if (minPrice.isNullOrEmpty()) {
                minPrice = it.toString()
            }
        }
        alert.maxPrice?.let {
            criteria.maxprice = it
            maxPrice = ReferenceDataUtil.getValue(context, it.toString(), priceType)
            if (maxPrice.isNullOrEmpty()) {
                maxPrice = it.toString()
            }
        }
        // With neither bound set, the label is the "any" string; generateRange covers the other
        // cases.
        criteria.priceLabel = generateRange(context, minPrice, maxPrice)

        var minSize: String? = null
        var maxSize: String? = null

        alert.minSize?.let {
            criteria.minsize = it
            minSize = ReferenceDataUtil.getValue(context, it.toString(), "RD_MIN_MAX_SIZE")
            if (minSize.isNullOrEmpty()) {
                minSize = it.toString()
            }
        }
        alert.maxSize?.let {
            criteria.maxsize = it
            maxSize = ReferenceDataUtil.getValue(context, it.toString(), "RD_MIN_MAX_SIZE")
            if (maxSize.isNullOrEmpty()) {
                maxSize = it.toString()
            }
        }
        criteria.floorSizeLabel = generateRange(context, minSize, maxSize)

        criteria.tenure = alert.tenure?.split(",")?.toTypedArray()

        val bedsList = ArrayList<String>()

        // bedsList holds only the min and the max, not each count between them; min 1 and max 5
        // give ["1", the 5+ string].
        alert.minBed?.let {
            criteria.minbed = it
            bedsList.add(it.toString())
        }
        alert.maxBed?.let {
            criteria.maxbed = it
            if (it == 5) {
                //5+
                bedsList.add(context.getString(R.string.beds_5plus))
            } else {
                bedsList.add(it.toString())
            }
        }
        // criteria.beds is left untouched when the alert has no bed bounds.
        if (bedsList.size > 0) criteria.beds = bedsList

        var minTop: String? = null
        var maxTop: String? = null
        alert.minTop?.let {
            criteria.mintop = it.toString()
            minTop = it.toString()
        }
        alert.maxTop?.let {
            criteria.maxtop = it.toString()
            maxTop = it.toString()
        }
        // TOP values are not looked up, so their label is built from the raw numbers.
        criteria.constructedLabel = generateRange(context, minTop, maxTop)

        criteria.hdb_estate = alert.hdbEstate?.split(",")?.toTypedArray()
        criteria.hdb_type = alert.hdbType?.split(",")?.toTypedArray()
        criteria.furnishing = alert.furnishing?.split(",")?.toTypedArray()


        // Empty lease term and free text strings are skipped. Tenure, estate, type and furnishing
        // are split even when empty, which gives a single empty item.
        alert.leaseTerm?.let {
            if (it.isNotEmpty()) criteria.lease_term = it.split(",").toTypedArray()
        }
        alert.freetext?.let {
            if (it.isNotEmpty()) criteria.freetext = it
        }

        // apply returns the Boolean itself, so run only executes when isCommercial is null,
        // which gives "all".
        alert.isCommercial?.apply{
            criteria.market = if (this) "commercial" else "residential"
        } ?: run {
            criteria.market = "all"
        }

        // The label is looked up from the property type copied from the alert.
        criteria.propertyTypeLabel = ReferenceDataUtil.getPropertyGroupLabel(context, criteria.property_type)
        return criteria
    }

    /**
     * This uses the same keys that appendSearchCriteria reads; keys whose value is null are left out.
     */
    fun createMap(criteria: SearchCriteria): HashMap<String, Any> {
        // The map first allows nulls so that every key can be assigned without checks; the last
        // line copies only the non-null entries.
        val parameters = HashMap<String, Any?>()
        val propertyType = criteria.propertyType
        parameters[key_property_type] = propertyType
        if (propertyType == "H") {
            parameters[key_property_sub_type] = criteria.hdb_type?.joinToString(",")
        } else {
            parameters[key_property_sub_type] = criteria.property_type_code?.joinToString(",")
        }
        parameters[key_minPrice] = criteria.minprice
        parameters[key_maxPrice] = criteria.maxprice
        parameters[key_beds] = criteria.beds?.joinToString(",")
        parameters[key_baths] = criteria.baths?.joinToString(",")
        parameters[key_minSize] = criteria.minsize
        parameters[key_maxSize] = criteria.maxsize
        parameters[key_min_size_land] = criteria.minsize_land
        parameters[key_max_size_land] = criteria.maxsize_land
        // mintop is stored as an Int when it parses; a non-numeric TOP string is left out.
        parameters[key_minTop] = criteria.mintop?.toIntOrNull()
        parameters[key_maxTop] = criteria.maxTop?.toIntOrNull()
        parameters[key_maxBed] = criteria.maxBed
        // A null maxBed is stored as 0, so this key is always present. appendSearchCriteria treats
        // 0 as its own case for non-sale listings and sets minbed and minbath to 0.
        parameters[key_maxBed] = criteria.maxBed ?: 0
        parameters[key_minPricePerArea] = criteria.minPricePerArea
        parameters[key_maxPricePerArea] = criteria.maxPricePerArea
        parameters[key_sort] = criteria.sortKey
        parameters[key_order] = criteria.sortOrder
        parameters[key_furnishing] = criteria.furnishing?.joinToString(",")
        parameters[key_tenure] = criteria.tenure?.joinToString(",")
        parameters[key_lease_term] = criteria.leaseTerm?.joinToString(",")
        parameters[key_new] = criteria.newProject
        parameters[key_free_text] = criteria.freeText
        parameters[key_floor_level] = criteria.floorLevel?.joinToString(",")
        parameters[key_distance] = criteria.distance
        return HashMap<String, Any>().apply { parameters.forEach { (key, value) -> if (value != null) put(key, value) } }
    }

    /**
     * Builds the display text for a range from two optional bounds, each already turned into a
     * label.
     */
    private fun generateRange(context: Context, fromValue: String?, toValue: String?): String {
        if (fromValue == null && toValue == null) {
            return context.getString(R.string.ANDROID_ANY)
        }

        // With only the upper bound set, its value fills the "and below" string; a toValue of "3"
        // gives that string formatted with "3".
        if (fromValue == null) {
            return context.getString(R.string.ANDROID_AND_BELOW, toValue)
        }

        if (toValue == null) {
            return context.getString(R.string.ANDROID_AND_ABOVE, fromValue)
        }

        // Distinct bounds give "1 - 3"; equal bounds give the single value, so "2" and "2" give
        // "2".
        if (fromValue != toValue) {
            return String.format("%s - %s", fromValue, toValue)
        }

        return fromValue
    }
}
