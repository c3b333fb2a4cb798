/*
 * Holds optional listing attributes attached to an Event under its "Details" key. Each property is
 * sent and stored as JSON under the capitalised key named in its annotation.
 */
package com.obrolio.android.loopaanalytics.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so prices and counts are carried as text. A
 * Details() with no arguments is valid.
 */
data class Details(
    @SerializedName("Price"             ) val price:            String? = null,
    @SerializedName("Beds"              ) val beds:             String? = null,
    @SerializedName("Baths"             ) val baths:            String? = null,
    @SerializedName("LocalityDistrict"  ) val localityDistrict: String? = null,
    @SerializedName("LocalityArea"      ) val localityArea:     String? = null,
    @SerializedName("LocalityProject"   ) val localityProject:  String? = null,
    @SerializedName("LocalityRegion"    ) val localityRegion:   String? = null,
    @SerializedName("PropertyType"      ) val propertyType:     String? = null,
    @SerializedName("ListingType"       ) val listingType:      String? = null,
    @SerializedName("Furnishing"        ) val furnishing:       String? = null
)
