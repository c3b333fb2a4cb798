/*
 * Gson maps the JSON strings sale and rent to these constants through SerializedName.
 */
package com.obrolio.android.network.models

import com.google.gson.annotations.SerializedName

enum class ListingTypeResponse(val type: String) {
    @SerializedName("sale")
    SALE("sale"),
    @SerializedName("rent")
    RENT("rent"),
}
