/*
 * Moves the three arguments of the MRT station list screen into and out of a navigation Bundle.
 * toBundle writes each property under a fixed key, and fromBundle reads the same keys back, so the
 * key strings in both methods must stay identical. A key missing from the bundle falls back to the
 * same default that the constructor uses.
 */
package com.dormefen.android.apps.ui.search.mrt.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class MrtStationListFragmentArgs(
    val extraMrtLineIdToExpand: String? = "null",
    val locationSearchTypeV2: Boolean = false,
    val preSelectedLocation: Boolean = false
) : NavArgs {
    /**
     * Writes all three values unconditionally, so a bundle built here always contains every key
     * and fromBundle takes each present-key branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("extra_mrt_line_id_to_expand", this.extraMrtLineIdToExpand)
        result.putBoolean("location_search_type_v2", this.locationSearchTypeV2)
        result.putBoolean("pre_selected_location", this.preSelectedLocation)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MrtStationListFragmentArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = MrtStationListFragmentArgs::class.java.classLoader
            val __extraMrtLineIdToExpand : String?
            if (bundle.containsKey("extra_mrt_line_id_to_expand")) {
                __extraMrtLineIdToExpand = bundle.getString("extra_mrt_line_id_to_expand")
            } else {
                __extraMrtLineIdToExpand = "null"
            }
            val __locationSearchTypeV2 : Boolean
            // getBoolean alone would also give false for a missing key; the explicit branch keeps
            // this default visibly in step with the constructor's.
            if (bundle.containsKey("location_search_type_v2")) {
                __locationSearchTypeV2 = bundle.getBoolean("location_search_type_v2")
            } else {
                __locationSearchTypeV2 = false
            }
            val __preSelectedLocation : Boolean
            if (bundle.containsKey("pre_selected_location")) {
                __preSelectedLocation = bundle.getBoolean("pre_selected_location")
            } else {
                __preSelectedLocation = false
            }
            return MrtStationListFragmentArgs(__extraMrtLineIdToExpand, __locationSearchTypeV2,
                    __preSelectedLocation)
        }
    }
}
