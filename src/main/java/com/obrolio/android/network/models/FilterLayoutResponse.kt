/*
 * Filter tab layout, with separate tab lists for residential and commercial listings.
 */
package com.obrolio.android.network.models

data class FilterLayoutResponse(
    val residential: ArrayList<FilterTabsResponse>,
    val commercial: ArrayList<FilterTabsResponse>
)
