/*
 * Enumerates listing kinds, each paired with a string; UNSPECIFIED's string equals its own name.
 */
package com.obrolio.android.core.entity

enum class ListingType(val type: String) {
    SALE("sale"),
    RENT("rent"),
    UNSPECIFIED("UNSPECIFIED")
}
