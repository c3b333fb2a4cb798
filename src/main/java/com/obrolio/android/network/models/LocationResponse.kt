/*
 * Location payload where only fullAddress is required, while coordinates, region, area, district,
 * estate and postal fields are nullable and default to null.
 */
package com.obrolio.android.network.models

data class LocationResponse(
    val fullAddress: String,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val regionCode: String? = null,
    val areaCode: String? = null,
    val districtCode: String? = null,
    val districtText: String? = null,
    val hdbEstateCode: String? = null,
    val hdbEstateText: String? = null,
    val postalCode: String? = null,
)
