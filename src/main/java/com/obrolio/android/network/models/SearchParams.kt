/*
 * Holds one property search's filters as an immutable value; every field is nullable, and nothing
 * here parses, validates or combines them.
 */
package com.obrolio.android.network.models

/**
 * Bounds such as minprice/maxprice, minbed/maxbed and minsize/maxsize are kept as strings, so no
 * min-before-max order is enforced; only center_lat and center_long are Doubles.
 */
data class SearchParams (

        val listing_type: String?,
        val area_code: String?,
        val beds: String?,
        val district_code: String?,
        val hdb_estate: String?,
        val maxbath: String?,
        val maxbed: String?,
        val maxprice: String?,
        val minprice: String?,
        val minbath: String?,
        val minbed: String?,
        val property_type: String?,
        val property_type_code: String?,
        val region_code: String?,
        val distance: String?,
        val floor_level: String?,
        val furnishing: String?,
        val center_lat: Double?,
        val center_long: Double?,
        val lease_term: String?,
        val location_display_text: String?,
        val location_type: String?,
        val maxPricePerArea: String?,
        val minPricePerArea: String?,
        val maxsize: String?,
        val minsize: String?,
        val maxtop: String?,
        val mintop: String?,
        val poi: String?,
        val property_id: String?,
        val tenure: String?
)
