/*
 * Stores search state in one private SharedPreferences file: saved criteria per listing type, a
 * pointer to the criteria written last, the last listing type per group, a search filter,
 * reference-data flags, and a version read by the migration container. The companion's static
 * wrappers build a new instance per call, so each wrapper call opens the file through the given
 * context. Writes use apply, except resetReferenceDataLoaded, which commits.
 */
package com.dormefen.android.apps.preferences.search

import android.content.Context
import android.content.SharedPreferences
import com.dormefen.android.apps.R
import com.dormefen.android.apps.models.SearchCriteria.GroupType
import com.dormefen.android.apps.models.SearchCriteria.ListingType
import com.dormefen.android.apps.preferences.Migratable

/**
 * Search preferences
 */
class SearchPreferences(context: Context) : Migratable {

    companion object {
        /**
         * Latest version reported to migrations; a stored version below it makes runMigrations run
         * steps.
         */
        private const val PREFERENCES_VERSION = 6

        /**
         * Filled with an enum constant's name, so ListingType.sale gives
         * search_criteria_residential_sale.
         */
        private const val PREF_SEARCH_CRITERIA_RESIDENTIAL = "search_criteria_residential_%s"
        private const val PREF_SEARCH_CRITERIA_COMMERCIAL = "search_criteria_commercial_%s"
        /**
         * Holds the key of whichever criteria entry was written last, not the criteria itself.
         */
        private const val PREF_LAST_SEARCH_KEY = "last_search_criteria"
        private const val PREF_LAST_SEARCH_LISTING_TYPE = "last_search_listing_type_%s"
        private const val PREF_SEARCH_FILTER = "search_filter"
        private const val PREF_VERSION = "version"
        private const val PREF_IS_SEARCH_FILTER_LOADED = "is_search_filter_loaded"
        private const val PREF_IS_REFERENCE_DATA_LOADED = "is_reference_data_loaded"
        private const val PREF_REFERENCE_DATA_DB_VERSION = "reference_data_db_version"

        /**
         * Each wrapper below holds no state; it builds a SearchPreferences from the passed context
         * and forwards one call.
         */
        @JvmStatic
        fun getSearchCriteriaResidential(context: Context, listingType: ListingType): String? {
            return SearchPreferences(context).getSearchCriteriaResidential(listingType)
        }

        @JvmStatic
        fun setSearchCriteriaResidential(context: Context,
                                         listingType: ListingType,
                                         criteria: String) {
            SearchPreferences(context).setSearchCriteriaResidential(listingType, criteria)
        }

        @JvmStatic
        fun getSearchCriteriaCommercial(context: Context, listingType: ListingType): String? {
            return SearchPreferences(context).getSearchCriteriaCommercial(listingType)
        }

        @JvmStatic
        fun setSearchCriteriaCommercial(context: Context,
                                        listingType: ListingType,
                                        criteria: String) {
            SearchPreferences(context).setSearchCriteriaCommercial(listingType, criteria)
        }

        @JvmStatic
        fun getLastSearchCriteria(context: Context): String? {
            return SearchPreferences(context).getLastSearchCriteria()
        }

        @JvmStatic
        fun getLastSearchListingType(context: Context, groupType: GroupType): Int {
            return SearchPreferences(context).getLastSearchListingType(groupType)
        }

        @JvmStatic
        fun setLastSearchListingType(context: Context, groupType: GroupType, listingType: ListingType) {
            SearchPreferences(context).setLastSearchListingType(groupType, listingType)
        }

        @JvmStatic
        fun getSearchFilter(context: Context): String {
            return SearchPreferences(context).getSearchFilter()
        }

        @JvmStatic
        fun setSearchFilter(context: Context, searchFilter: String) {
            SearchPreferences(context).setSearchFilter(searchFilter)
        }

        @JvmStatic
        fun isSearchFilterLoaded(context: Context): Boolean {
            return SearchPreferences(context).isSearchFilterLoaded()
        }

        @JvmStatic
        fun isReferenceDataLoaded(context: Context): Boolean {
            return SearchPreferences(context).isReferenceDataLoaded()
        }

        @JvmStatic
        fun setReferenceDataLoaded(context: Context, loaded: Boolean) {
            SearchPreferences(context).setReferenceDataLoaded(loaded)
        }

        @JvmStatic
        fun resetReferenceDataLoaded(context: Context): Boolean {
            return SearchPreferences(context).resetReferenceDataLoaded()
        }

        @JvmStatic
        fun clear(context: Context) {
            SearchPreferences(context).clear()
        }
    }

    /** Application context  */
    val appContext: Context = context.applicationContext

    /**
     * Opened on first use, so creating an instance costs no file lookup until a read or write.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(context.getString(R.string.search_preferences_file),
            Context.MODE_PRIVATE)
    }

    fun getSearchCriteriaResidential(listingType: ListingType): String? {
        return prefs.getString(String.format(PREF_SEARCH_CRITERIA_RESIDENTIAL, listingType.name),
            null)
    }

    /**
     * Writes the criteria and records its key as the last search in the same edit, so
     * getLastSearchCriteria follows it. A later commercial save moves the pointer to the
     * commercial key.
     */
    fun setSearchCriteriaResidential(listingType: ListingType, criteria: String) {
        val name = String.format(PREF_SEARCH_CRITERIA_RESIDENTIAL, listingType.name)
        prefs.edit()
            .putString(name, criteria)
            .putString(PREF_LAST_SEARCH_KEY, name)
            .apply()
    }

    fun getSearchCriteriaCommercial(listingType: ListingType): String? {
        return prefs.getString(String.format(PREF_SEARCH_CRITERIA_COMMERCIAL, listingType.name),
            null)
    }

    fun setSearchCriteriaCommercial(listingType: ListingType, criteria: String) {
        val name = String.format(PREF_SEARCH_CRITERIA_COMMERCIAL, listingType.name)
        prefs.edit()
            .putString(name, criteria)
            .putString(PREF_LAST_SEARCH_KEY, name)
            .apply()
    }

    /**
     * Two-step lookup: first the stored key name, then that key's value. Returns null when nothing
     * was saved or the entry pointed to is gone.
     */
    fun getLastSearchCriteria(): String? {
        val name = prefs.getString(PREF_LAST_SEARCH_KEY, null)
        return name?.let {
            prefs.getString(it, null)
        }
    }

    /**
     * Listing type is kept as an enum ordinal, so reordering ListingType changes what stored
     * numbers mean. A group never saved returns sale's ordinal.
     */
    fun getLastSearchListingType(groupType: GroupType): Int {
        val key = String.format(PREF_LAST_SEARCH_LISTING_TYPE, groupType.name)
        return prefs.getInt(key, ListingType.sale.ordinal)
    }

    fun setLastSearchListingType(groupType: GroupType, listingType: ListingType) {
        val key = String.format(PREF_LAST_SEARCH_LISTING_TYPE, groupType.name)

        prefs.edit()
            .putInt(key, listingType.ordinal)
            .apply()
    }

    /**
     * Returns an empty string when no filter is stored, so only isSearchFilterLoaded tells unset
     * from a stored empty filter.
     */
    fun getSearchFilter(): String {
        return prefs.getString(PREF_SEARCH_FILTER, null) ?: ""
    }

    /**
     * null removes the filter value, since putString with null acts as remove, and marks the
     * filter not loaded. Any non-null string, empty included, marks it loaded.
     */
    fun setSearchFilter(searchFilter: String?) {
        prefs.edit()
            .putString(PREF_SEARCH_FILTER, searchFilter)
            .putBoolean(PREF_IS_SEARCH_FILTER_LOADED, searchFilter != null)
            .apply()
    }

    fun isSearchFilterLoaded(): Boolean {
        return prefs.getBoolean(PREF_IS_SEARCH_FILTER_LOADED, false)
    }

    fun isReferenceDataLoaded(): Boolean {
        return prefs.getBoolean(PREF_IS_REFERENCE_DATA_LOADED, false)
    }

    fun setReferenceDataLoaded(loaded: Boolean) {
        prefs.edit()
            .putBoolean(PREF_IS_REFERENCE_DATA_LOADED, loaded)
            .apply()
    }

    /**
     * Removes the flag synchronously and returns whether the write succeeded; afterwards
     * isReferenceDataLoaded reads false.
     */
    fun resetReferenceDataLoaded(): Boolean {
        return prefs.edit()
                .remove(PREF_IS_REFERENCE_DATA_LOADED)
                .commit()
    }

    /**
     * Reads 0 until a version is stored.
     */
    fun getReferenceDataDbVersion(): Int {
        return prefs.getInt(PREF_REFERENCE_DATA_DB_VERSION, 0)
    }

    fun setReferenceDataDbVersion(version: Int) {
        prefs.edit()
            .putInt(PREF_REFERENCE_DATA_DB_VERSION, version)
            .apply()
    }

    /**
     * Removes every key, version included, so the version reads 0 again and the last-search
     * pointer is gone.
     */
    fun clear() {
        prefs.edit()
            .clear()
            .apply()
    }

    /**
     * Reads 0 when never written. The migration container reads it and writes each step's end
     * version here.
     */
    override var version: Int
        get() = prefs.getInt(PREF_VERSION, 0)
        set(version) {
            prefs.edit().putInt(PREF_VERSION, version).apply()
        }

    /**
     * Constant, so raising PREFERENCES_VERSION makes runMigrations treat lower stored versions as
     * out of date.
     */
    override fun getLatestVersion(): Int = PREFERENCES_VERSION
}
