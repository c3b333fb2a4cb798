/*
 * Search result orders: newest date first, or listing-id query order.
 */
package com.obrolio.android.apps.features.searchresults

enum class SearchResultsSort {
    DATE_DESCENDING, LISTING_IDS_QUERY_ORDER
}
