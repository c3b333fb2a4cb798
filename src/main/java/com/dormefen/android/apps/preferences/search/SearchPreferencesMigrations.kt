/*
 * Defines the versioned migrations for SearchPreferences, each a PreferencesMigration built with
 * its from and to version. The 0-to-1 step reads old per-listing-type and per-group-type keys
 * through BaseSharedPreferencesUtil, copies any value it finds into the matching SearchPreferences
 * setter, then deletes the old keys. The 1-to-2 step only clears the cached search filter.
 */
package com.dormefen.android.apps.preferences.search

import com.dormefen.android.apps.models.SearchCriteria
import com.dormefen.android.apps.preferences.PreferencesMigration
import com.dormefen.android.apps.util.BaseSharedPreferencesUtil

object SearchPreferencesMigrations {
    val MIGRATION_0_1 = object : PreferencesMigration<SearchPreferences>(0, 1) {
        override fun migrate(preferences: SearchPreferences) {
            val context = preferences.appContext

            // Search Criteria
            SearchCriteria.ListingType.values().forEach {
                // A null default marks a missing key, so only listing types that had a saved
                // criteria string are copied; the commercial key below follows the same rule.
                val previousResidentialSearchCriteria = BaseSharedPreferencesUtil.getString(context, "PREF_SEARCH_CRITERIA_" + it.name, null)
                if (previousResidentialSearchCriteria != null) {
                    preferences.setSearchCriteriaResidential(it, previousResidentialSearchCriteria)
                }
                val previousCommercialSearchCriteria = BaseSharedPreferencesUtil.getString(context, "PREF_SEARCH_CRITERIA_COMM_" + it.name, null)
                if (previousCommercialSearchCriteria != null) {
                    preferences.setSearchCriteriaCommercial(it, previousCommercialSearchCriteria)
                }

                // Remove deprecated preferences
                BaseSharedPreferencesUtil.getEditor(context)
                        .remove("PREF_SEARCH_CRITERIA_" + it.name)
                        .remove("PREF_SEARCH_CRITERIA_COMM_" + it.name)
                        .apply()
            }

            // Selected Property Group Type
            SearchCriteria.GroupType.values().forEach {
                // Int.MIN_VALUE marks an absent key. A stored value is used as an ordinal into
                // ListingType.values(), e.g. 1 picks the second constant, so it must be within
                // that array's range or the lookup throws.
                val previousListingType = BaseSharedPreferencesUtil.getInt(context, "PREF_SEARCH_CRITERIA_LISTING_TYPE_" + it.name, Int.MIN_VALUE)
                if (previousListingType != Int.MIN_VALUE) {
                    preferences.setLastSearchListingType(it, SearchCriteria.ListingType.values()[previousListingType])
                }

                // Remove deprecated preferences
                BaseSharedPreferencesUtil.getEditor(context)
                        .remove("PREF_SEARCH_CRITERIA_LISTING_TYPE_" + it.name)
                        .apply()
            }
        }
    }

    val MIGRATION_1_2 = object : PreferencesMigration<SearchPreferences>(1, 2) {
        // Sets the stored filter to null; no other preference is changed in this step.
        override fun migrate(preferences: SearchPreferences) {
            // remove previously cached search filter
            preferences.setSearchFilter(null)
        }
    }
}
