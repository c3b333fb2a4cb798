package com.dormefen.android.apps.http

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import com.dormefen.android.apps.BaseObroLioApplication
import com.dormefen.android.apps.R
import com.dormefen.android.apps.config.ServerConfig
import com.obrolio.android.core.CoreTestGraph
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

    /** The app's resources, with the legacy host pointed at the test's stand-in. */
    private class LegacyHostAt(base: Context, private val host: String) : ContextWrapper(base) {
        private val resources = object : Resources(base.assets, base.resources.displayMetrics, base.resources.configuration) {
            override fun getString(id: Int, vararg formatArgs: Any?): String =
                if (id == R.string.API_LEGACY_HOST) host else super.getString(id, *formatArgs)
        }

        override fun getResources(): Resources = resources
    }

    private fun maintenance(on: Boolean) =
        OkHttpClient().newCall(Request.Builder().url("${CoreTestGraph.baseUrl}admin/maintenance?on=$on")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()

    @Test
    fun theLegacyHostSaysWhetherTheSiteIsUnderMaintenance() {
        val context = RuntimeEnvironment.getApplication()
        ServerConfig.configure(LegacyHostAt(context, "${CoreTestGraph.baseUrl}legacy"), null)
        try {
            val client = HttpClient(context)
            assertFalse(client.get(SiteMaintenanceRequest.createInstance(context) {}, true))

            maintenance(true)
            assertTrue(client.get(SiteMaintenanceRequest.createInstance(context) {}, true))
        } finally {
            maintenance(false)
            ServerConfig.configure(context, null)
        }
    }
}
