/*
 * Holds the two kinds of search-result row: a district whose name matched, or an area that
 * matched, kept together with its parent district.
 */
package com.dormefen.android.apps.ui.locationsearch.malaysiageo.adapter

import com.obrolio.android.core.entity.MalaysiaArea
import com.obrolio.android.core.entity.MalaysiaDistrict

sealed class DistrictAreaFilteredData {
    data class FilteredDistrict(
        val district: MalaysiaDistrict,
        val searchTerm: String
    ) : DistrictAreaFilteredData()

    data class FilteredArea(
        val area: MalaysiaArea,
        val district: MalaysiaDistrict,
        val searchTerm: String
    ) : DistrictAreaFilteredData()
}
