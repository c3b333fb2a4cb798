/*
 * One filter tab: its key, with an optional listing type and an optional localized label.
 */
package com.obrolio.android.network.models

data class FilterTabsResponse(
    val id: ListingTypeResponse?,
    val key: String,
    val label: LocalizedTextResponse?
)
