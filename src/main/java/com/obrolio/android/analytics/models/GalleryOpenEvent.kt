/*
 * Holds the origin and listing passed to GalleryOpenEventTracker.track as one value.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing

class GalleryOpenEvent(
    val origin: Origin,
    val listing: Listing
)
