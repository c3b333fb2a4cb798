/*
 * Copies the SEARCHFILTER object from the bundled pg_config JSON into SearchPreferences unless a
 * filter is already marked loaded, then always runs the callback synchronously.
 */
package com.dormefen.android.apps.service

import android.content.Context
import com.dormefen.android.apps.R
import com.dormefen.android.apps.preferences.search.SearchPreferences
import com.dormefen.android.apps.util.JsonUtils
import org.json.JSONException
import org.json.JSONObject

class SearchFilterHandler(private val context: Context) {

    /**
     * Bundled config, read lazily on first access
     */
    private val data by lazy { JsonUtils.fromJsonFileToString(context, R.raw.pg_config) }

    /**
     * Persist data to storage
     */
    fun processData(callback: () -> Unit) {
        // Read and parse errors are printed and swallowed, so the callback still runs.
        if (!SearchPreferences.isSearchFilterLoaded(context)) {
            try {
                persistData(data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        callback()
    }

    @Throws(JSONException::class)
    private fun persistData(jsonString: String) {
        // An empty file stores nothing; a file without SEARCHFILTER throws JSONException, which
        // processData catches.
        if (jsonString.isNotEmpty()) {
            val jsonConfig = JSONObject(jsonString)
            val searchFilter = jsonConfig.getJSONObject("SEARCHFILTER").toString()
            SearchPreferences.setSearchFilter(context, searchFilter)
        }
    }
}
