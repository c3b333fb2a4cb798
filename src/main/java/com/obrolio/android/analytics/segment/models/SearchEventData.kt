/*
 * Builds the analytics payload for a property search and flattens it into a string-keyed map. The
 * secondary constructor turns a SearchCriteriaParam and its context into flat fields, mapping
 * empty lists to null and filling defaults. toMap then writes the fields under fixed keys,
 * encoding lists as JSON strings with Gson. It puts SearchType last, because that value depends on
 * how many keys were already written.
 */
package com.obrolio.android.analytics.segment.models

import com.google.gson.Gson
import com.obrolio.android.analytics.Country
import com.obrolio.android.analytics.SearchVariantType
import com.obrolio.android.analytics.ext.putNullable
import com.obrolio.android.analytics.ext.putNullableList
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.core.entity.SearchCriteriaParam

/**
 * Fields hold event values as they will be reported. Built through the secondary constructor, list
 * fields are null rather than empty, except type, which always has at least one entry.
 */
@Suppress("LongParameterList")
data class SearchEventData(
    val searchId: String,
    val page: String,
    val intent: String,
    val hdbEstate: List<String>?,
    val type: List<String>,
    val minPrice: Long?,
    val maxPrice: Long?,
    val bed: List<Int>?,
    val bath: List<Int>?,
    val minConstructed: Long?,
    val maxConstructed: Long?,
    val minPsf: Long?,
    val maxPsf: Long?,
    val minFloor: Long?,
    val maxFloor: Long?,
    val minLand: Long?,
    val maxLand: Long?,
    val leaseTerm: List<String>?,
    val floorLevel: List<String>?,
    val mrtBtsStation: String?,
    val distanceRange: Double?,
    val furnishing: List<String>?,
    val tenure: List<String>?,
    val resultCount: Long,
    val freeText: String?,
    val newProject: Boolean,
    val region: String?,
    val district: List<String>?,
    val area: List<String>?,
    val certificate: List<String>?,
    val origin: String,
    val variantType: SearchVariantType,
) {

    /**
     * Defaults fill gaps in the criteria: a null market gives page "Residential", a null
     * newProject gives false. capitalize only upper-cases the first letter, so "commercial"
     * becomes "Commercial". For Country.ID, tenures go to certificate and tenure stays null; for
     * other countries it is the reverse.
     */
    constructor(
        origin: Origin,
        searchId: String,
        param: SearchCriteriaParam,
        resultCount: Long,
        mrtBtsStation: String?,
        country: Country,
        variantType: SearchVariantType,
    ) : this(
        searchId = searchId,
        page = param.market?.capitalize() ?: "Residential",
        intent = intentOf(param = param),
        hdbEstate = param.hdbEstates.nonEmptyOrNull(),
        type = typesOf(param = param),
        minPrice = param.minPrice,
        maxPrice = param.maxPrice,
        bed = bedsOf(param = param),
        bath = param.baths.nonEmptyOrNull(),
        minConstructed = param.minTop?.toLong(),
        maxConstructed = param.maxTop?.toLong(),
        minPsf = param.minPricePerArea,
        maxPsf = param.maxPricePerArea,
        minFloor = param.minFloorArea,
        maxFloor = param.maxFloorArea,
        minLand = param.minLandArea,
        maxLand = param.maxLandArea,
        leaseTerm = param.leaseTerms.nonEmptyOrNull(),
        floorLevel = param.floorLevel.nonEmptyOrNull(),
        mrtBtsStation = mrtBtsStation,
        distanceRange = param.distance,
        furnishing = param.furnishings.nonEmptyOrNull(),
        tenure = if (country == Country.ID) null else param.tenures.nonEmptyOrNull(),
        resultCount = resultCount,
        freeText = param.freetext,
        newProject = param.newProject ?: false,
        region = param.regionCode,
        district = param.districtCodes.nonEmptyOrNull(),
        area = param.areaCodes.nonEmptyOrNull(),
        // For Indonesia the tenures are reported as certificates instead.
        certificate =  if (country == Country.ID) param.tenures.nonEmptyOrNull() else null,
        origin = origin.value,
        variantType = variantType,
    )

    @Suppress("ComplexMethod")
    fun toMap(): Map<String, Any?> {
        // Gson only turns list-valued fields into JSON strings, so listOf("All") is stored as the
        // string ["All"], not as a List.
        val gson = Gson()
        val result = mutableMapOf<String, Any?>()

        with(result) {
            put("SearchId", searchId)
            put("Page", page)
            put("Intent", intent)
            put("Type", gson.toJson(type))
            // The same JSON value is written under both Type and PropertyType.
            put("PropertyType", gson.toJson(type))
            put("ResultCount", resultCount)
            put("NewProject", newProject)
            put("Origin", origin)
            put("FilterVersion", variantType)
            // Whether these optional puts add a key is decided by putNullable, and that in turn
            // changes the size check for SearchType below.
            putNullable("MinPrice", minPrice)
            putNullable("MaxPrice", maxPrice)
            putNullable("MinConstructed", minConstructed)
            putNullable("MaxConstructed", maxConstructed)
            putNullable("MinPSF", minPsf)
            putNullable("MaxPSF", maxPsf)
            putNullable("MinFloor", minFloor)
            putNullable("MaxFloor", maxFloor)
            putNullable("MinLand", minLand)
            putNullable("MaxLand", maxLand)
            putNullable("FloorLevel", floorLevel)
            putNullable("MrtBtsStation", mrtBtsStation)
            putNullable("DistanceRange", distanceRange)
            putNullable("FreeText", freeText)
            putNullable("Region", region)
            putNullableList("HdbEstate", hdbEstate) { gson.toJson(it) }
            putNullableList("Bed", bed) { gson.toJson(it) }
            putNullableList("Bath", bath) { gson.toJson(it) }
            putNullableList("LeaseTerm", leaseTerm) { gson.toJson(it) }
            putNullableList("Furnishing", furnishing) { gson.toJson(it) }
            putNullableList("Tenure", tenure) { gson.toJson(it) }
            putNullableList("District", district) { gson.toJson(it) }
            putNullableList("Area", area) { gson.toJson(it) }
            putNullableList("Certificate", certificate) { gson.toJson(it) }

            // Nine keys are always put above, so size <= 9 holds only when no optional put added a
            // key. The search counts as "Search" only when that holds, it is not a new project and
            // type is exactly ["All"]; anything else is "Refined". This must stay the last put, or
            // its own key and any later ones would change size.
            put(
                "SearchType",
                if (size <= 9 && !newProject && type.contains("All") && type.size == 1) "Search" else "Refined",
            )
        }

        return result
    }

    private companion object {

        /**
         * Null and empty lists both become null, so the two cases reach the event the same way.
         */
        private fun <T> List<T>?.nonEmptyOrNull(): List<T>? =
            this?.takeIf { it.isNotEmpty() }

        /**
         * The "opt" sub-type takes priority over listingType. Otherwise "rent" gives "Rent", and a
         * null listingType gives "Sale".
         */
        private fun intentOf(param: SearchCriteriaParam) = when {
            param.listingSubType == "opt" -> "Option To Buy"
            else -> param.listingType?.capitalize() ?: "Sale"
        }

        @Suppress("NewApi")
        private fun typesOf(param: SearchCriteriaParam): List<String> =
            mutableListOf<String>().apply {
                param.propertyTypeCodes?.let(this::addAll)
                param.hdbTypes?.let(this::addAll)

                if (isEmpty()) {
                    add(param.propertyType ?: "All")
                }
            }

        /**
         * An explicit beds list wins. With none, a minBeds of -1 is passed on as [-1]. Any other
         * case reports no bed filter.
         */
        private fun bedsOf(param: SearchCriteriaParam): List<Int>? =
            when {
                param.beds.nonEmptyOrNull() != null -> param.beds
                param.minBeds == -1 -> listOf(-1)
                else -> null
            }
    }
}
