/*
 * Checks the reference data content provider under Robolectric. A batch of inserts goes in through
 * applyBatch, codes are read back per type through the type URI, and a delete by type clears only
 * that type.
 */
package com.dormefen.android.apps.data.content

import android.content.ContentProviderOperation
import com.dormefen.android.sqlite.BaseProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReferenceDataProviderTest {

    private val resolver = RuntimeEnvironment.getApplication().contentResolver

    init {
        // The system starts the provider with the app; Robolectric starts it on first use.
        resolver.acquireContentProviderClient("com.eldelor.android.consumer.sg.provider")!!.close()
    }

    /**
     * Builds one insert against the shared content URI; the type is a column value, not part of
     * the URI.
     */
    private fun insert(type: String, code: String, description: String, order: Int) =
        ContentProviderOperation.newInsert(ReferenceDataModel.CONTENT_URI)
            .withValue("reference_data_type", type)
            .withValue("abbreviation", code)
            .withValue("description", description)
            .withValue("sort_order", order)
            .build()

    /**
     * Reads only the abbreviation column in the model's default order and returns an empty list
     * when the type has no rows; use closes the cursor.
     */
    private fun codes(type: String, selection: String? = null, vararg args: String): List<String> =
        resolver.query(ReferenceDataModel.buildReferenceDataUri(type), arrayOf("abbreviation"), selection, args,
            ReferenceDataModel.SORT_ON_DEFAULT)!!.use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }

    @Test
    fun referenceDataWrittenInABatchIsReadBackByTypeInSortOrder() {
        // D10 goes in before D09 but with the higher sort order. Reading D09 then D10 shows that
        // the default sort, not insertion order, sets the order.
        resolver.applyBatch(BaseProvider.CONTENT_AUTHORITY, arrayListOf(
            insert("DISTRICT", "D10", "Tanglin", 2), insert("DISTRICT", "D09", "Orchard", 1), insert("REGION", "CR", "Central", 1)))

        assertEquals(listOf("D09", "D10"), codes("DISTRICT"))
        assertEquals(listOf("D10"), codes("DISTRICT", "description=?", "Tanglin"))

        // Deleting by type must leave the REGION row untouched, as the last check shows.
        resolver.delete(ReferenceDataModel.CONTENT_URI, "reference_data_type=?", arrayOf("DISTRICT"))
        assertEquals(emptyList<String>(), codes("DISTRICT"))
        assertEquals(listOf("CR"), codes("REGION"))
    }
}
