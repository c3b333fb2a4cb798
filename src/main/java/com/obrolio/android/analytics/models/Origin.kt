/*
 * Lists the origins an event can report, each paired with the string kept in value.
 */
package com.obrolio.android.analytics.models

enum class Origin(val value: String) {
    LISTING_SEARCH("ListingSearch"),
    LISTING_DETAIL("ListingDetail"),
    SAVED_PROPERTIES("SavedProperties"),
    CONTACT_AGENT("ContactAgent")
}
