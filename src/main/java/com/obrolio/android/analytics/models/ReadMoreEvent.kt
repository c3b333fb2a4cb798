/*
 * Holds the origin and listing passed to ReadMoreEventTracker.track as one value.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing

class ReadMoreEvent(
    val origin: Origin,
    val listing: Listing
)
