/*
 * Holds the origin and listing passed to UnShortlistEventTracker.track as one value.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing

class UnShortlistEvent(
    val origin: Origin,
    val listing: Listing
)
