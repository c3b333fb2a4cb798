/*
 * Carries one search's id, origin, criteria, result count and variant type for SearchEventTracker.
 * mrtBtsStation is optional and defaults to null.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.analytics.SearchVariantType
import com.obrolio.android.core.entity.SearchCriteriaParam

class SearchEvent(
    val searchId: String,
    val origin: Origin,
    val searchCriteriaParam: SearchCriteriaParam,
    val resultCount: Long,
    val mrtBtsStation: String? = null,
    val variantType: SearchVariantType
)
