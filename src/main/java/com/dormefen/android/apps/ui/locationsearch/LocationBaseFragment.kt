package com.dormefen.android.apps.ui.locationsearch

import androidx.navigation.NavController
import com.dormefen.android.apps.models.ISearchCriteriaLocation
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.ACTION_SEARCH_LOCATION
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment.Companion.SEARCH_CANCEL

/**
 * Base of the location pickers shown in LocationSearchV2Fragment's navigation graph.
 */
abstract class LocationBaseFragment : BaseFragment() {

    /**
     * Leaves the picker. A picker opened straight on a pre-selected location has no landing page
     * to go back to, so it reports SEARCH_CANCEL and the location search closes; otherwise it goes
     * back to the previous page.
     */
    fun cancelLocationSearch(
        navController: NavController,
        isPreSelectedLoc: Boolean,
        currentSelection: ISearchCriteriaLocation?
    ) {
        if (isPreSelectedLoc) {
            navController.previousBackStackEntry?.savedStateHandle
                ?.set(ACTION_SEARCH_LOCATION, LocationSelection(SEARCH_CANCEL, currentSelection))
        } else {
            navController.popBackStack()
        }
    }
}
