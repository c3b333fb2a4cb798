/*
 * Parcelable result passed from the search graph back to LocationSearchV2Fragment: a
 * SelectionState code, SEARCH_DEFAULT unless given, plus a possibly null location.
 */
package com.dormefen.android.apps.ui.locationsearch

import android.os.Parcelable
import com.dormefen.android.apps.models.ISearchCriteriaLocation
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.SEARCH_DEFAULT
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationSelection(
    @SelectionState val selectionState: Int = SEARCH_DEFAULT,
    val selection: ISearchCriteriaLocation?
) : Parcelable
