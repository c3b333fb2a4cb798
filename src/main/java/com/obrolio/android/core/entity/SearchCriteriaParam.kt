/*
 * Holds listing-search and alert criteria as one immutable bundle of optional values that Gson
 * turns into JSON, with each property's key fixed by its SerializedName annotation rather than its
 * Kotlin name. Every property defaults to null, so callers set only the criteria they need through
 * named arguments. Ranges are split into separate min and max fields, for example minprice and
 * maxprice. Lists such as district_code carry several accepted values at once. With Gson's default
 * settings, null properties are left out of the JSON, so unset criteria never reach the request
 * body.
 */
package com.obrolio.android.core.entity

import com.google.gson.annotations.SerializedName

/**
 * Properties marked private can be set through the constructor or copy, but no other Kotlin code
 * can read them; Gson still serializes them because it reads backing fields by reflection whatever
 * their visibility. The data class builds equals, hashCode and copy from every constructor
 * property, private ones included. Two instances that differ only in a private field, such as
 * tracker, are therefore unequal. Only listing_id and excludeListingIds are var, so they are the
 * only criteria that can change after construction. Any such change shows up in the next
 * serialization and in hashCode, so an instance used as a map key should not have them reassigned.
 */
data class SearchCriteriaParam(

    @SerializedName("_floorAreaUnits")
    private val floorAreaUnit: String? = null,

    @SerializedName("_landAreaUnits")
    private val landAreaUnit: String? = null,

    @SerializedName("_floorLengthUnits")
    private val floorLengthUnit: String? = null,

    @SerializedName("_landLengthUnits")
    private val landLengthUnit: String? = null,

    @SerializedName("status_code")
    private val statusCode: String? = null,

    @SerializedName("user_id")
    private val userId: String? = null,

    @SerializedName("sort")
    private val sort: String? = null,

    @SerializedName("order")
    private val order: String? = null,

    @SerializedName("device_id")
    private val deviceId: String? = null,

    @SerializedName("alert_id")
    private val alertId: String? = null,

    @SerializedName("alert_name")
    private val alertName: String? = null,

    @SerializedName("listing_type")
    val listingType: String? = null,

    @SerializedName("listing_sub_type")
    val listingSubType: String? = null,

    @SerializedName("property_id")
    private val propertyId: String? = null,

    @SerializedName("property_type")
    val propertyType: String? = null,

    @SerializedName("property_type_code")
    val propertyTypeCodes: List<String>? = null,

    @SerializedName("hdb_type")
    val hdbTypes: List<String>? = null,

    @SerializedName("district_code")
    val districtCodes: List<String>? = null,

    @SerializedName("tracker")
    private val tracker: String? = null,

    @SerializedName("area_code")
    val areaCodes: List<String>? = null,

    @SerializedName("region_code")
    val regionCode: String? = null,

    @SerializedName("agent_id")
    private val agentId: String? = null,

    @SerializedName("interest")
    private val interest: String? = null,

    @SerializedName("minprice")
    val minPrice: Long? = null,

    @SerializedName("maxprice")
    val maxPrice: Long? = null,

    @SerializedName("minPricePerArea")
    val minPricePerArea: Long? = null,

    @SerializedName("maxPricePerArea")
    val maxPricePerArea: Long? = null,

    @SerializedName("minbed")
    val minBeds: Int? = null,

    @SerializedName("maxbed")
    private val maxBeds: Int? = null,

    @SerializedName("minbath")
    private val minBaths: Int? = null,

    @SerializedName("minsize")
    val minFloorArea: Long? = null,

    @SerializedName("maxsize")
    val maxFloorArea: Long? = null,

    @SerializedName("minsize_land")
    val minLandArea: Long? = null,

    @SerializedName("maxsize_land")
    val maxLandArea: Long? = null,

    @SerializedName("mintop")
    val minTop: String? = null,

    @SerializedName("maxtop")
    val maxTop: String? = null,

    @SerializedName("furnishing")
    val furnishings: List<String>? = null,

    @SerializedName("lease_term")
    val leaseTerms: List<String>? = null,

    @SerializedName("tenure")
    val tenures: List<String>? = null,

    @SerializedName("freetext")
    val freetext: String? = null,

    @SerializedName("hdb_estate")
    val hdbEstates: List<String>? = null,

    @SerializedName("zone_ids")
    private val zoneIds: List<String>? = null,

    @SerializedName("market")
    val market: String? = null,

    @SerializedName("beds")
    val beds: List<Int>? = null,

    @SerializedName("baths")
    val baths: List<Int>? = null,

    @SerializedName("include_featured")
    private val includeFeaturedListings: Boolean? = null,

    @SerializedName("similar_listing_id")
    private val similar_listing_id: String? = null,

    @SerializedName("center_lat")
    private val centerLatitude: Double? = null,

    @SerializedName("center_long")
    private val centerLongitude: Double? = null,

    @SerializedName("distance")
    val distance: Double? = null,

    @SerializedName("check_premium")
    private val includePremiumListings: Boolean? = null,

    @SerializedName("floor_level")
    val floorLevel: List<String>? = null,

    @SerializedName("STREET")
    private val street: String? = null,

    @SerializedName("newProject")
    val newProject: Boolean? = null,

    @SerializedName("mrt_stations")
    val mrtStations: String? = null,

    @SerializedName("radius_km")
    private val radiusKm: Double? = null,

    @SerializedName("listing_id")
    var listing_id: List<Long>? = null,

    @SerializedName("exclude_listing_id")
    var excludeListingIds: List<Long>? = null

) : Param
