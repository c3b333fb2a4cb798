/*
 * Holds one property transaction record read by Gson, where @SerializedName maps snake_case JSON
 * keys onto camelCase properties and unannotated fields match by name.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable var, so callers must handle null; size is kept both as a string and as
 * separate min and max floats, and propertyId reads the property_id_guru key.
 */
data class Transaction(
    var building: String?,
    var psf: Float?,
    var price: Double?,
    var level: String?,
    @SerializedName("size_max")
    var sizeMax: Float?,
    @SerializedName("size_min")
    var sizeMin: Float?,
    var size: String?,
    var timestamp: Long?,
    var month: String?,
    @SerializedName("contract_date")
    var contractDate: String?,
    var bedrooms: String?,
    @SerializedName("transaction_type")
    var transactionType: String?,
    @SerializedName("district_code")
    var districtCode: String?,
    var postcode: String?,
    @SerializedName("property_type")
    var propertyType: String?,
    @SerializedName("property_id_guru")
    var propertyId: Int?,
    var id: Int?

)
