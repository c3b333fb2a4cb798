/*
 * Reloads bundled reference data from raw JSON resources into the ReferenceDataModel content
 * provider. processData first deletes all rows and clears the loaded flag, then inserts four
 * groups of resources in turn. Each file is parsed with Gson into a group code plus entries and
 * applied as one batch of inserts. The callback fires once the search group has been attempted,
 * before the other three groups, and the loaded flag ends true only when both stages succeed.
 */
package com.dormefen.android.apps.service

import android.content.ContentProviderOperation
import android.content.Context
import com.dormefen.android.apps.R
import com.dormefen.android.apps.data.content.ReferenceDataModel
import com.dormefen.android.apps.preferences.search.SearchPreferences
import com.dormefen.android.apps.util.JsonUtils
import com.dormefen.android.sqlite.BaseProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException

class RefDataHandler(private val context: Context) {

    /**
     * This method will be synchronous so that the caller should not be on UI thread
     */
    fun processData(callback: () -> Unit) {
        // The two stages are tracked separately and the final flag is their AND, so a failure in
        // either leaves the data marked not loaded and ConfigDataService loads it again on its
        // next run.
        var isSearchDataLoaded = false
        var isNewCommercialDataLoaded = false

        // Clearing first keeps rows from doubling, since every pass inserts fresh rows without
        // checking what is already stored.
        clearRefDataInContentProvider()

        try {
            dumpRdToContentProvider(SEARCH_REFERENCE_DATA_JSON_RES_IDS)
            isSearchDataLoaded = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs whether or not the search stage succeeded, and before the remaining groups load.
        callback()

        // New Commercial Search Data
        try {
            dumpRdToContentProvider(COMMERCIAL_SEARCH_REFERENCE_DATA_JSON_RES_IDS)
            dumpRdToContentProvider(AGENT_DIRECTORY_REFERENCE_DATA_JSON_RES_IDS)
            dumpRdToContentProvider(CONSUMER_SEARCH_AREA_CODES_JSON_RES_IDS)
            isNewCommercialDataLoaded = true
        } catch (e: IOException) {
            e.printStackTrace()
        }

        SearchPreferences.setReferenceDataLoaded(context, isSearchDataLoaded && isNewCommercialDataLoaded)
    }

    private fun clearRefDataInContentProvider() {
        // No selection is passed, so the provider is asked to remove every reference row.
        context.contentResolver.delete(ReferenceDataModel.CONTENT_URI, null, null)
        SearchPreferences.setReferenceDataLoaded(context, false)
    }

    @Throws(IOException::class, JsonSyntaxException::class)
    private fun dumpRdToContentProvider(resIds: IntArray) {
        // One applyBatch per file, so when a file fails, the batches for earlier files have
        // already been applied.
        for (resId in resIds) {
            val jsonString = JsonUtils.fromJsonFileToString(context, resId)
            val operations = parseRdJson(jsonString)
            context.contentResolver.applyBatch(BaseProvider.CONTENT_AUTHORITY, operations)
        }
    }

    @Throws(JsonSyntaxException::class)
    private fun parseRdJson(jsonString: String): ArrayList<ContentProviderOperation> {
        val operations = ArrayList<ContentProviderOperation>()
        // An empty string yields an empty list, so that file contributes an empty batch.
        if (jsonString.isNotEmpty()) {
            // Gson maps JSON fields by property name, so each file needs groupCode and references
            // entries with code, description, sortOrder and an optional parent.
            val referenceData = Gson().fromJson(jsonString, ReferenceData::class.java)
            referenceData.references.forEach {
                createInsert(operations, it, referenceData.groupCode)
            }
        }
        return operations
    }

    /**
     * Adds an insert operation for a reference data entry of the given group
     * @param operations
     * @param reference
     * @param groupCode
     */
    private fun createInsert(operations: MutableList<ContentProviderOperation>, reference: Reference, groupCode: String) {
        // Every entry from one file gets the same reference_data_type, the file's group code.
        val operation = ContentProviderOperation.newInsert(ReferenceDataModel.CONTENT_URI)
                .withValue("reference_data_type", groupCode)
                .withValue("abbreviation", reference.code)
                .withValue("description", reference.description)
                .withValue("sort_order", reference.sortOrder)
                .withValue("parent", reference.parent)
                .build()
        operations.add(operation)
    }

    /**
     * Gson target for one resource file: a group code shared by all its entries.
     */
    private class ReferenceData(val groupCode: String, val references: Array<Reference>)

    private class Reference(val code: String, val description: String, val sortOrder: Int, val parent: String?)

    companion object {
        /**
         * Loaded in the first stage, before the callback; array order is insert order.
         */
        private val SEARCH_REFERENCE_DATA_JSON_RES_IDS = intArrayOf(
                R.raw.rd_property_subgroups,
                R.raw.rd_propertytype_group_res,
                R.raw.rd_hdb_type,
                R.raw.rd_bedrooms,
                R.raw.rd_lease_term,
                R.raw.rd_furnishing,
                R.raw.rd_tenure,
                R.raw.rd_min_max_price_rent,
                R.raw.rd_min_max_price_sale,
                R.raw.rd_min_max_size,
                R.raw.rd_min_max_size_land,
                R.raw.rd_min_max_price_psf,
                R.raw.rd_min_max_price_psm,
                R.raw.rd_hdb_estate,
                R.raw.rd_district_code,
                R.raw.rd_floor_level)
        /**
         * This array and the two below form the second stage, which runs after the callback.
         */
        private val COMMERCIAL_SEARCH_REFERENCE_DATA_JSON_RES_IDS = intArrayOf(
                R.raw.rd_propertytype_group_comm,
                R.raw.rd_lease_term_comm,
                R.raw.rd_furnishing_comm,
                R.raw.rd_tenure_comm,
                R.raw.rd_min_max_size_comm
        )

        private val AGENT_DIRECTORY_REFERENCE_DATA_JSON_RES_IDS = intArrayOf(
                R.raw.rd_region_code,
                R.raw.rd_agent_directory
        )

        private val CONSUMER_SEARCH_AREA_CODES_JSON_RES_IDS = intArrayOf(
                R.raw.rd_area_code
        )
    }
}
