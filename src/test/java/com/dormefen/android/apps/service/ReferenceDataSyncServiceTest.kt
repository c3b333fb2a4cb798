/*
 * Runs the reference data sync against the local test backend and checks the regions and districts
 * it writes to the content provider. A subclass points the service at the backend and calls
 * onHandleIntent directly. The rows are written before the assertions read them back as pairs of
 * code and parent.
 */
package com.dormefen.android.apps.service

import android.content.Context
import android.content.Intent
import com.dormefen.android.apps.data.content.ReferenceDataModel
import com.obrolio.android.core.CoreTestGraph
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReferenceDataSyncServiceTest {

    /** The service with the API host passed in, run on the calling thread. */
    class Service(private val host: String) : ReferenceDataSyncService() {
        override fun getApiHost() = host

        /**
         * attachBaseContext gives the service a context, as the system would on start. mClient is
         * set before onHandleIntent, so the sync has a client to fetch with.
         */
        fun sync(context: Context, intent: Intent) {
            attachBaseContext(context)
            mClient = createClient("test")
            onHandleIntent(intent)
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    /** Each row's code with its parent's. */
    private fun rows(type: String): Map<String, String> =
        context.contentResolver.query(ReferenceDataModel.buildReferenceDataUri(type), arrayOf("abbreviation", "parent"), null, null, null)!!
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) to cursor.getString(1) else null }.toMap() }

    @Test
    fun regionsAndDistrictsFromTheHierarchyAreWrittenToTheProvider() {
        // The system starts the provider with the app; Robolectric starts it on first use.
        context.contentResolver.acquireContentProviderClient("com.eldelor.android.consumer.sg.provider")!!.close()

        Service("http://localhost:${CoreTestGraph.backend.port}").sync(context,
            ReferenceDataSyncService.createLoadDataIntent(context, "sg", "en", true, "test"))

        // Regions are compared by their codes alone; all five must be present and nothing else.
        assertEquals(setOf("SG01", "SG02", "SG03", "SG04", "SG05"), rows(ReferenceDataSyncService.RD_REGION_CODE).keys)
        // Each district must map to its parent region's code, so a wrong parent or a missing or
        // extra district fails.
        assertEquals(mapOf("D01" to "SG01", "D03" to "SG01", "D09" to "SG01", "D10" to "SG01", "D15" to "SG02", "D16" to "SG02",
            "D18" to "SG02", "D19" to "SG04", "D20" to "SG04", "D22" to "SG05", "D25" to "SG03"), rows(ReferenceDataSyncService.RD_DISTRICT_CODE))
    }
}
