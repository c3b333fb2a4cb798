/*
 * Holds the origin and listing passed to GalleryCloseEventTracker.track as one value.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing

class GalleryCloseEvent(
    val origin: Origin,
    val listing: Listing
)
