/*
 * Gson model holding filter values: each JSON key maps to a nullable list of strings, and a key
 * missing from the JSON leaves its field null. The properties are private, so other code reaches
 * them only through the generated equals, hashCode, toString and copy.
 */
package com.obrolio.android.loopaanalytics.models

import com.google.gson.annotations.SerializedName

data class Values(
    @SerializedName("PriceMin") private val priceMin: List<String>? = null,
    @SerializedName("PriceMax") private val priceMax: List<String>? = null,
    @SerializedName("Beds") private val beds: List<String>? = null,
    @SerializedName("Baths") private val baths: List<String>? = null,
    @SerializedName("LocalityArea") private val localityAreas: List<String>? = null,
    @SerializedName("LocalityDistrict") private val localityDistrict: List<String>? = null,
    @SerializedName("LocalityProject") private val localityProject: List<String>? = null,
    @SerializedName("LocalityRegion") private val localityRegion: List<String>? = null,
    @SerializedName("PropertyType") private val propertyType: List<String>? = null,
    @SerializedName("ListingType") private val listingType: List<String>? = null,
    @SerializedName("Furnishing") private val furnishing: List<String>? = null,
    @SerializedName("MRT") private val mrtStations: List<String>? = null
)
