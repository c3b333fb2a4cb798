/*
 * Decides whether the commute widget may be shown for a listing: both the remote and resource
 * flags are on, and it is a non-commercial listing with coordinates.
 */
package com.dormefen.android.apps.feature.commute.utils

import android.content.Context
import com.dormefen.android.apps.R
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.core.entity.Listing

fun Context.isCommuteWidgetAvailable(
    remoteConfigUtil: RemoteConfigUtil,
    listing: Listing
) : Boolean {
    // The checks short-circuit left to right, so the listing's fields are read only once both
    // flags are on.
    return remoteConfigUtil.getBooleanValue("isCommuteWidgetVisible", false) &&
            resources.getBoolean(R.bool.enable_commute_widget) &&
            listing.latitude != null &&
            listing.longitude != null &&
            listing.isCommercial.not()
}
