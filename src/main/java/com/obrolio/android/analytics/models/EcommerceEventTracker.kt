package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing

/**
 * Takes raw listings; EcommerceMapper can turn such a list into Segment products.
 */
interface EcommerceEventTracker {
    /**
     * Tracks the event when listings are viewed.
     *
     * @param category        The category of the listing/s viewed.
     * @param listType        The type of list.
     * @param listings        The list of listings/products viewed.
     */
    fun trackEcommerceProductListViewed(category: String, listType: String, listings: List<Listing>)
}
