/*
 * Turns a SearchCriteria into short, readable labels for the filters it has set. getAppliedFilters
 * reads its key order from the applied_filter_order string array. Each key goes through
 * getValueForAppliedFilter to one formatter, and only non-null results are kept, so unset filters
 * and unknown keys drop out. Range formatters choose among min-and-max, min-only and max-only
 * strings, list formatters join ReferenceDataUtil labels with ", ", and beds and baths cap values
 * through getSelectionTextWithMax.
 */
package com.dormefen.android.apps.extensions

import android.content.Context
import com.dormefen.android.apps.R
import com.dormefen.android.apps.config.PGConfigApplication
import com.dormefen.android.apps.feature.searchlistings.FilterChipListingType
import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.util.ReferenceDataUtil
import java.util.TreeSet

fun SearchCriteria.filterChipListingType(): FilterChipListingType {
    // Only null reads as All, so a newProject of false still reports NewLaunch.
    return if (newProject == null) {
        FilterChipListingType.All
    } else {
        FilterChipListingType.NewLaunch
    }
}

fun SearchCriteria.setFilterChipListingType(type: FilterChipListingType): Unit {
    // All clears newProject to null, and NewLaunch sets it to true, so each type survives a round
    // trip through filterChipListingType.
    newProject = when (type) {
        FilterChipListingType.All -> null
        FilterChipListingType.NewLaunch -> true
    }
}


// Entries that are not a single number are read as comma-separated numbers.
fun getIntegerList(list: List<String>?): List<Int> {
    val listInt: MutableList<Int> = ArrayList()

    // A null list gives an empty result rather than null.
    for (items in list ?: emptyList()) {
        try {
            listInt.add(items.toInt())
        } catch (e: NumberFormatException) {
            // Parts are not trimmed, so "1, 2" adds only 1, because " 2" fails toInt and is
            // skipped like "x" in "1,x,3".
            val arrKey = items.split(",").toTypedArray()
            for (key in arrKey) {
                try {
                    listInt.add(key.toInt())
                } catch (e1: NumberFormatException) {
                    continue
                }
            }
            continue
        }
    }
    return listInt
}

val SearchCriteria.propType: String? get() {
    // Only an empty or null propertyType in the residential or commercial market gets a fallback;
    // in any other case propertyType comes back as it is, including null or empty.
    if (this.market == "residential" && this.propertyType.isNullOrEmpty()) {
        return "ALL_R"
    } else if (this.market == "commercial" && this.propertyType.isNullOrEmpty()) {
        return "ALL_C"
    }
    return this.propertyType
}

fun SearchCriteria.getAppliedFilters(context: Context): ArrayList<String>{
    // The output follows the resource array's order, not the order in which the filters were set.
    val appliedFiltersKeyWords = context.resources.getStringArray(R.array.applied_filter_order)
    val appliedFilters = arrayListOf<String>()
    appliedFiltersKeyWords.forEach { key ->
        getValueForAppliedFilter(context, key, this)?.let { appliedFilters.add(it) }
    }
    return appliedFilters
}

/**
 * Keys must match exactly; any other key gives null and adds nothing.
 */
private fun getValueForAppliedFilter(context: Context, key: String, criteria: SearchCriteria): String? {
    return when (key) {
        "freetext" -> criteria.getAppliedKeyWords()
        "property_type" -> criteria.getAppliedPropertyType(context)
        "psf" -> criteria.getAppliedPsf(context)
        "price" -> criteria.getAppliedPrice(context)
        "beds" -> criteria.getAppliedBeds(context)
        "land_size" -> criteria.getAppliedLandSize(context)
        "lease_term" -> criteria.getAppliedLeaseTerm(context)
        "baths" -> criteria.getAppliedBaths(context)
        "floor_size" -> criteria.getAppliedFloorSize(context)
        "tenure" -> criteria.getAppliedTenure(context)
        "furnishing" -> criteria.getAppliedFurnishing(context)
        "floor_level" -> criteria.getAppliedFloorLevel(context)
        "built_year" -> criteria.getAppliedBuildYear(context)
        "newProject" -> criteria.getTextForNewProject(context)
        "distance" -> criteria.getAppliedDistance(context)
        else -> null
    }
}

fun SearchCriteria.getAppliedFurnishing(context: Context): String? {
    val furnishingLabelList = StringBuilder()
    // Null entries are skipped and labels are joined with ", ", so two entries give "A, B". With
    // no labels the result is null rather than an empty string.
    furnishing?.filterNotNull()?.forEach {
        if(furnishingLabelList.isNotEmpty()) furnishingLabelList.append(", ")
        furnishingLabelList.append(ReferenceDataUtil.getFurnishingLabel(context, it))
    }
    return if(furnishingLabelList.isNotEmpty()) furnishingLabelList.toString() else null
}

fun SearchCriteria.getAppliedKeyWords(): String ? {
    // Only a null freeText is dropped by getAppliedFilters; an empty string would still be added.
    return freeText
}

fun SearchCriteria.getAppliedDistance(context: Context): String? {
    val distance = distanceValue
    return if (distance != null) {
        context.resources.getString(R.string.distance_level, distance.toDouble().toString())
    } else {
        null
    }
}

fun SearchCriteria.getAppliedFloorLevel(context: Context): String? {
    val floorLevelList = StringBuilder()
    floorLevel?.filterNotNull()?.forEach {
        if(floorLevelList.isNotEmpty()) floorLevelList.append(", ")
        floorLevelList.append(ReferenceDataUtil.getFloorLabel(context, it))
    }
    return if(floorLevelList.isNotEmpty()) floorLevelList.toString() else null
}

fun SearchCriteria.getAppliedBuildYear(context: Context): String ? {
    val minBuildYear = minTop
    val maxBuildYear = maxTop
    // Empty strings count as unset, so both bounds pick the min-max text, one bound picks its own
    // text, and neither gives null.
    return when {
        minBuildYear.isNullOrEmpty().not() && maxBuildYear.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.build_year_min_max, minBuildYear, maxBuildYear)
        }
        minBuildYear.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.build_year_min, minBuildYear)
        }
        maxBuildYear.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.build_year_max, maxBuildYear)
        }
        else -> null
    }
}

fun SearchCriteria.getAppliedTenure(context: Context): String? {
    val tenureList = StringBuilder()
    tenure?.filterNotNull()?.forEach{
        if(tenureList.isNotEmpty()) tenureList.append(", ")
        tenureList.append(ReferenceDataUtil.getTenureLabel(context, it))
    }
    return if(tenureList.isNotEmpty()) tenureList.toString() else null
}

fun SearchCriteria.getAppliedLeaseTerm(context: Context): String? {
    val leaseTermList = StringBuilder()
    leaseTerm?.filterNotNull()?.forEach{
        if(leaseTermList.isNotEmpty()) leaseTermList.append(", ")
        leaseTermList.append(ReferenceDataUtil.getLeaseTermLabel(context, it))
    }
    return if(leaseTermList.isNotEmpty()) leaseTermList.toString() else null
}

fun SearchCriteria.getAppliedLandSize(context: Context): String ? {
    return getAppliedAreaRelatedSize(context, minSizeLand, maxSizeLand)
}

fun SearchCriteria.getAppliedPsf(context: Context): String ? {
    val min = minPricePerArea?.toString()
    val max = maxPricePerArea?.toString()
    // The currency sign comes from the app config, and the numbers come from plain toString with
    // no grouping, so 1500 shows as "1500".
    val sign = PGConfigApplication.getCurrencySign(context)
    return when {
        min.isNullOrEmpty().not() && max.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.psf_min_max, sign, min, max)
        }
        min.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.psf_min, sign, min)
        }
        max.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.psf_max, sign, max)
        }
        else -> null
    }
}

fun SearchCriteria.getTextForNewProject(context: Context): String ? {
    // Both false and null give null, so no label appears even though filterChipListingType reports
    // NewLaunch for false.
    return if(newProject == true) {
        context.resources.getString(R.string.new_project_only)
    } else {
        null
    }
}

fun SearchCriteria.getAppliedFloorSize(context: Context): String ? {
    return getAppliedAreaRelatedSize(context, minSize, maxSize)
}

/**
 * Land size and floor size both use the floor_size strings, with the area unit passed as the last
 * format argument.
 */
private fun getAppliedAreaRelatedSize(context: Context, minSizeF: Long?, maxSizeF: Long?) : String ? {
    val minSize = minSizeF?.toString()
    val maxSize = maxSizeF?.toString()
    val areaUnit = PGConfigApplication.getAreaUnit(context)
    return when {
        minSize.isNullOrEmpty().not() && maxSize.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.floor_size_min_max, minSize, maxSize, areaUnit)
        }
        minSize.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.floor_size_min, minSize, areaUnit)
        }
        maxSize.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.floor_size_max, maxSize, areaUnit)
        }
        else -> null
    }
}

fun SearchCriteria.getAppliedBaths(context: Context): String ? {
    // The TreeSet removes duplicates and sorts as strings, so baths "1", "7" and "8" become {"1",
    // "6+"}.
    val bathList = TreeSet<String>()
    baths?.filterNotNull()?.forEach { bath ->
        val updatedBath = getSelectionTextWithMax(bath, 6, "6+")
        updatedBath?.let { bathList.add(it) }
    }
    return when {
        bathList.isEmpty() -> null
        // The singular string is used only when "1" is the only value.
        bathList.size == 1 && bathList.first() == "1" -> context.resources.getString(R.string.one_bathroom, "1")
        else -> context.resources.getString(R.string.bathrooms, bathList.joinToString())
    }
}

fun SearchCriteria.getAppliedBeds(context: Context): String ? {
    val bedList = TreeSet<String>()
    var studio: String? = null
    beds?.filterNotNull()?.forEach { bed ->
        if(bed == "0") {
            studio = "Studio"
            return@forEach
        }
        val updatedBed = getSelectionTextWithMax(bed, 5, "5+")
        updatedBed?.let { bedList.add(it) }
    }
    return when {
        // With beds "0", "2" and "5" the result is "Studio, " followed by the bedrooms text for
        // "2, 5+". With "0" alone it is just "Studio".
        bedList.isEmpty() -> if (studio.isNullOrEmpty()) null else studio
        else -> {
            (if (studio.isNullOrEmpty()) "" else "$studio, ") + if (bedList.size == 1 && bedList.first() == "1") context.resources.getString(R.string.one_bedroom, "1") else context.resources.getString(R.string.bedrooms, bedList.joinToString())
        }
    }
}

// Values at or above maxValue, or comma-separated values, are shown as maxText.
private fun getSelectionTextWithMax(value: String, maxValue: Int, maxText: String): String? {
    val intValue = value.toIntOrNull()
    val updatedValue = when {
        // Text without a comma that is not a number, such as "abc", gives null, so the caller
        // leaves it out. "3" with a maximum of 6 stays "3", and "9" becomes "6+".
        intValue == null -> if(value.contains(",")) maxText else null
        intValue < maxValue -> intValue.toString()
        else -> maxText
    }
    return updatedValue
}

fun SearchCriteria.getAppliedPrice(context: Context): String ? {
    // This follows the same three-way choice as getAppliedPsf, but with the range strings.
    val min = minPrice?.toString()
    val max = maxPrice?.toString()
    val sign = PGConfigApplication.getCurrencySign(context)
    return when {
        min.isNullOrEmpty().not() && max.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.range_min_max, sign, min, max)
        }
        min.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.range_min, sign, min)
        }
        max.isNullOrEmpty().not() -> {
            context.resources.getString(R.string.range_max, sign, max)
        }
        else -> null
    }
}

fun SearchCriteria.getAppliedPropertyType(context: Context): String? {
    // propertyType is passed through as it is, so a null or empty value is left to
    // ReferenceDataUtil.
    return ReferenceDataUtil.getPropertyGroupLabel(context, propertyType)
}
