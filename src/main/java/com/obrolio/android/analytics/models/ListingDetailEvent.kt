/*
 * Wraps only the listing and passes it to ListingDetailEventTracker.track as one value.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing

class ListingDetailEvent(
    val listing: Listing
)
