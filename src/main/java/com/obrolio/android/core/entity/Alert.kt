/*
 * Holds one saved search alert as a flat set of nullable filter fields, such as price, size,
 * bedroom and lease ranges, location codes and flags, and gives it value semantics. Every property
 * is a read-only val that starts as null, or as 0 for the two Long ids, and the class has no
 * constructor parameters. equals, hashCode and toString each cover the same 41 fields, private
 * ones included. Two alerts are equal only when every field matches, and equal alerts always get
 * the same hash.
 */
package com.obrolio.android.core.entity

class Alert {
    val alertName: String? = null
    private val statusCode: String? = null
    val propertyType: String? = null
    /**
     * id and userId are non-null Longs defaulting to 0, so equals and hashCode handle them without
     * a null case, while every other field may be null.
     */
    val id = 0.toLong()
    private val userId = 0.toLong()
    val listingType: String? = null
    val propertyTypeCode: String? = null
    val regionCode: String? = null
    val districtCodes: String? = null
    private val areaCodes: String? = null
    val latitude: Double? = null
    val longitude: Double? = null
    private val distance: String? = null
    private val interest: String? = null
    private val condo: String? = null
    val propertyId: String? = null
    val minPrice: Long? = null
    val maxPrice: Long? = null
    val minSize: Long? = null
    val maxSize: Long? = null
    private val minLandSize: Long? = null
    private val maxLandSize: Long? = null
    val minTop: Int? = null
    val maxTop: Int? = null
    private val minPsf: Long? = null
    private val maxPsf: Long? = null
    val minBed: Int? = null
    val maxBed: Int? = null
    val hdbEstate: String? = null
    val hdbType: String? = null
    val furnishing: String? = null
    val tenure: String? = null
    val leaseTerm: String? = null
    private val hasPhotos: Boolean? = null
    private val hasStream: Boolean? = null
    private val eventId: String? = null
    private val agencyId: String? = null
    val freetext: String? = null
    private val hasFloorplans: Boolean? = null
    val isCommercial: Boolean? = null
    /**
     * Compared as a List, so two alerts are equal only if their criteria hold equal elements in
     * the same order; element equality depends on Pair's own equals.
     */
    val criteria: List<Pair>? = null
    /**
     * Compares field by field and returns false at the first mismatch. The order of the checks
     * changes only how soon it stops, never the result.
     */
    override fun equals(other: Any?): Boolean {
        // Same reference short-circuits to true without reading any field.
        if (this === other) return true
        // Alert is final, as Kotlin classes are by default, so this is-check accepts only Alert
        // instances. A null other also fails here and returns false.
        if (other !is Alert) return false
        if (id != other.id) return false
        if (userId != other.userId) return false
        // For nullable fields, != treats two nulls as equal and null versus a value as different,
        // so an unset filter matches only another unset filter.
        if (alertName != other.alertName) return false
        if (statusCode != other.statusCode) return false
        if (listingType != other.listingType) return false
        if (propertyType != other.propertyType) return false
        if (propertyTypeCode != other.propertyTypeCode) return false
        if (regionCode != other.regionCode) return false
        if (districtCodes != other.districtCodes) return false
        if (areaCodes != other.areaCodes) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (distance != other.distance) return false
        if (interest != other.interest) return false
        if (condo != other.condo) return false
        if (propertyId != other.propertyId) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (minSize != other.minSize) return false
        if (maxSize != other.maxSize) return false
        if (minLandSize != other.minLandSize) return false
        if (maxLandSize != other.maxLandSize) return false
        if (minTop != other.minTop) return false
        if (maxTop != other.maxTop) return false
        if (minPsf != other.minPsf) return false
        if (maxPsf != other.maxPsf) return false
        if (minBed != other.minBed) return false
        if (maxBed != other.maxBed) return false
        if (hdbEstate != other.hdbEstate) return false
        if (hdbType != other.hdbType) return false
        if (furnishing != other.furnishing) return false
        if (tenure != other.tenure) return false
        if (leaseTerm != other.leaseTerm) return false
        if (hasPhotos != other.hasPhotos) return false
        if (hasStream != other.hasStream) return false
        if (eventId != other.eventId) return false
        if (agencyId != other.agencyId) return false
        if (freetext != other.freetext) return false
        if (hasFloorplans != other.hasFloorplans) return false
        if (isCommercial != other.isCommercial) return false
        // If any field is added to the class, it has to be checked here and also folded into
        // hashCode, or equal alerts could hash differently.
        if (criteria != other.criteria) return false
        return true
    }

    /**
     * Folds each field in the same order as equals using result = 31 * result + fieldHash, with
     * Int overflow simply wrapping.
     */
    override fun hashCode(): Int {
        // Long.hashCode folds the high and low 32 bits together, so id 5 gives 5. With userId 0,
        // the next step gives 31 * 5 + 0 = 155.
        var result = id.hashCode()
        result = 31 * result + userId.hashCode()
        // A null field contributes 0 but still multiplies the running total by 31, so a field's
        // position still affects the hash.
        result = 31 * result + (alertName?.hashCode() ?: 0)
        result = 31 * result + (statusCode?.hashCode() ?: 0)
        result = 31 * result + (listingType?.hashCode() ?: 0)
        result = 31 * result + (propertyType?.hashCode() ?: 0)
        result = 31 * result + (propertyTypeCode?.hashCode() ?: 0)
        result = 31 * result + (regionCode?.hashCode() ?: 0)
        result = 31 * result + (districtCodes?.hashCode() ?: 0)
        result = 31 * result + (areaCodes?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (interest?.hashCode() ?: 0)
        result = 31 * result + (condo?.hashCode() ?: 0)
        result = 31 * result + (propertyId?.hashCode() ?: 0)
        result = 31 * result + (minPrice?.hashCode() ?: 0)
        result = 31 * result + (maxPrice?.hashCode() ?: 0)
        result = 31 * result + (minSize?.hashCode() ?: 0)
        result = 31 * result + (maxSize?.hashCode() ?: 0)
        result = 31 * result + (minLandSize?.hashCode() ?: 0)
        result = 31 * result + (maxLandSize?.hashCode() ?: 0)
        result = 31 * result + (minTop?.hashCode() ?: 0)
        result = 31 * result + (maxTop?.hashCode() ?: 0)
        result = 31 * result + (minPsf?.hashCode() ?: 0)
        result = 31 * result + (maxPsf?.hashCode() ?: 0)
        result = 31 * result + (minBed?.hashCode() ?: 0)
        result = 31 * result + (maxBed?.hashCode() ?: 0)
        result = 31 * result + (hdbEstate?.hashCode() ?: 0)
        result = 31 * result + (hdbType?.hashCode() ?: 0)
        result = 31 * result + (furnishing?.hashCode() ?: 0)
        result = 31 * result + (tenure?.hashCode() ?: 0)
        result = 31 * result + (leaseTerm?.hashCode() ?: 0)
        result = 31 * result + (hasPhotos?.hashCode() ?: 0)
        result = 31 * result + (hasStream?.hashCode() ?: 0)
        result = 31 * result + (eventId?.hashCode() ?: 0)
        result = 31 * result + (agencyId?.hashCode() ?: 0)
        result = 31 * result + (freetext?.hashCode() ?: 0)
        result = 31 * result + (hasFloorplans?.hashCode() ?: 0)
        result = 31 * result + (isCommercial?.hashCode() ?: 0)
        // Same element-order rule as equals, so reordered criteria usually hash differently.
        result = 31 * result + (criteria?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in the equals order, including private ones such as userId, statusCode and
     * agencyId, so logging an Alert prints them all. Null fields print as the text null.
     */
    override fun toString(): String {
        return "Alert(id=$id, userId=$userId, alertName=$alertName, statusCode=$statusCode, listingType=$listingType, propertyType=$propertyType, propertyTypeCode=$propertyTypeCode, regionCode=$regionCode, districtCodes=$districtCodes, areaCodes=$areaCodes, latitude=$latitude, longitude=$longitude, distance=$distance, interest=$interest, condo=$condo, propertyId=$propertyId, minPrice=$minPrice, maxPrice=$maxPrice, minSize=$minSize, maxSize=$maxSize, minLandSize=$minLandSize, maxLandSize=$maxLandSize, minTop=$minTop, maxTop=$maxTop, minPsf=$minPsf, maxPsf=$maxPsf, minBed=$minBed, maxBed=$maxBed, hdbEstate=$hdbEstate, hdbType=$hdbType, furnishing=$furnishing, tenure=$tenure, leaseTerm=$leaseTerm, hasPhotos=$hasPhotos, hasStream=$hasStream, eventId=$eventId, agencyId=$agencyId, freetext=$freetext, hasFloorplans=$hasFloorplans, isCommercial=$isCommercial, criteria=$criteria)"
    }


}
