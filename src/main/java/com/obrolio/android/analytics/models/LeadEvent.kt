/*
 * Holds the origin, the LeadType and the listing for one LeadEventTracker.track call.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.core.entity.Listing

class LeadEvent(
    val origin: Origin,
    val leadType: LeadType,
    val listing: Listing
)
