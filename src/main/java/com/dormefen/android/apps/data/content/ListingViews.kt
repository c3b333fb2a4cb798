/*
 * Plain holder for listing-view records, with the content-provider URI, MIME types and column
 * names that address them. Unlike Languages, it has no Room annotations. Item URIs are CONTENT_URI
 * with the listing id appended, and getListingId reads that id back.
 */
package com.dormefen.android.apps.data.content

import android.net.Uri

import com.dormefen.android.sqlite.BaseProvider

/**
 * Wrapper for the ListingViews table
 */
class ListingViews(
        val id: Int = 0,

        val listingId: String,

        val country: String
) {

    object Columns {
        const val ID = "_id"
        const val LISTING_ID = "listing_id"
        const val COUNTRY = "country"
    }

    companion object {
        private const val PATH_LISTING_VIEWS = "listing_views"

        @JvmField
        val CONTENT_URI: Uri = BaseProvider.BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_LISTING_VIEWS)
                .build()

        const val CONTENT_TYPE = "vnd.android.cursor.dir/vnd.agentnet.listingview"
        const val CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.agentnet.listingview"
        const val DEFAULT_SORT = "${Columns.ID} DESC"

        @JvmStatic
        fun buildUri(listingId: String): Uri {
            return Uri.withAppendedPath(CONTENT_URI, listingId)
        }

        @JvmStatic
        fun getListingId(uri: Uri): String? {
            // A URI with fewer than two path segments returns null instead of throwing. Otherwise
            // the second segment is taken as the listing id.
            return if (uri.pathSegments.size < 2) {
                null
            } else uri.pathSegments[1]
        }
    }
}
