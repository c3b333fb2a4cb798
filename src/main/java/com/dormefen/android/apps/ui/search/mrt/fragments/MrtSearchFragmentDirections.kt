/*
 * Builds the navigation request for the openMrtFromListSearch action from the MRT search screen.
 * The request carries an MRT line id to expand plus two location flags. The private constructor
 * leaves the companion factory as the only entry point. It returns the private data class, which
 * supplies the action id and packs its fields into a new Bundle on each getArguments call.
 */
package com.dormefen.android.apps.ui.search.mrt.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dormefen.android.apps.R

class MrtSearchFragmentDirections private constructor() {
    private data class OpenMrtFromListSearch(
        val extraMrtLineIdToExpand: String? = "null",
        val locationSearchTypeV2: Boolean = false,
        val preSelectedLocation: Boolean = false
    ) : NavDirections {
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("extra_mrt_line_id_to_expand", this.extraMrtLineIdToExpand)
                // These two flag keys are the same strings that MrtSearchFragmentArgs reads.
                result.putBoolean("location_search_type_v2", this.locationSearchTypeV2)
                result.putBoolean(
                    "pre_selected_location",
                    this.preSelectedLocation
                )
                return result
            }
        /**
         * Navigation uses this id to select the matching action in the navigation graph.
         */
        override fun getActionId(): Int
            = R.id.openMrtFromListSearch
    }

    companion object {
        fun openMrtFromListSearch(
            extraMrtLineIdToExpand: String? = "null",
            locationSearchTypeV2: Boolean = false,
            preSelectedLocation: Boolean = false
        ): NavDirections {
            return OpenMrtFromListSearch(
                extraMrtLineIdToExpand,
                locationSearchTypeV2,
                preSelectedLocation
            )
        }
    }
}
