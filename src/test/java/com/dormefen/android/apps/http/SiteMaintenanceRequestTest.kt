package com.dormefen.android.apps.http

import backend.BackendServer
import com.dormefen.android.apps.BaseObroLioApplication
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = SiteMaintenanceRequestTest.App::class)
class SiteMaintenanceRequestTest {

    /** ServerConfig reads the hosts through the running application. */
    class App : BaseObroLioApplication()

    @Test
    fun theLegacyHostSaysWhetherTheSiteIsUnderMaintenance() {
        // The app's legacy host string points at localhost:8089.
        val server = BackendServer.start(8089)
        try {
            val context = RuntimeEnvironment.getApplication()
            val client = HttpClient(context)
            assertFalse(client.get(SiteMaintenanceRequest.createInstance(context) {}, true))

            OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/admin/maintenance?on=true")
                .post(ByteArray(0).toRequestBody()).build()).execute().close()
            assertTrue(client.get(SiteMaintenanceRequest.createInstance(context) {}, true))
        } finally {
            server.stop()
        }
    }
}
