/*
 * Holds the origin and listing passed to ShortlistEventTracker.track as one value.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing

class ShortlistEvent(
    val origin: Origin,
    val listing: Listing
)
