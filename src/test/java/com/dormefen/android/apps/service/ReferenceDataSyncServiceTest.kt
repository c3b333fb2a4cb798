package com.dormefen.android.apps.service

import android.content.Context
import android.content.Intent
import com.dormefen.android.apps.data.content.ReferenceDataModel
import com.obrolio.android.core.CoreTestGraph
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReferenceDataSyncServiceTest {

    /** The service with the API host passed in, run on the calling thread. */
    class Service(private val host: String) : ReferenceDataSyncService() {
        override fun getApiHost() = host

        fun sync(context: Context, intent: Intent) {
            attachBaseContext(context)
            mClient = createClient("test")
            onHandleIntent(intent)
        }
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun codes(type: String): List<String> =
        context.contentResolver.query(ReferenceDataModel.buildReferenceDataUri(type), arrayOf("abbreviation"), null, null, null)!!
            .use { cursor -> generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList() }

    @Test
    fun regionsAndDistrictsFromTheHierarchyAreWrittenToTheProvider() {
        // The system starts the provider with the app; Robolectric starts it on first use.
        context.contentResolver.acquireContentProviderClient("com.eldelor.android.consumer.sg.provider")!!.close()

        Service("http://localhost:${CoreTestGraph.backend.port}").sync(context,
            ReferenceDataSyncService.createLoadDataIntent(context, "sg", "en", true, "test"))

        assertTrue(codes(ReferenceDataSyncService.RD_REGION_CODE).isNotEmpty())
        assertTrue(codes(ReferenceDataSyncService.RD_DISTRICT_CODE).isNotEmpty())
    }
}
