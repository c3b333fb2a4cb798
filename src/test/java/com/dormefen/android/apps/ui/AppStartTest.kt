package com.dormefen.android.apps.ui

import backend.BackendServer
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity
import host.AppDriver
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: the app starts from its launcher intent through the splash screen's checks. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // The app's host settings point at the stand-in on localhost:8089.
    private val server = BackendServer.start(8089)

    @After
    fun stopServer() = server.stop()

    @Test
    fun theLauncherOpensTheDashboardOnceTheConfigurationIsLoaded() {
        val app = AppDriver().start()
        assertEquals(NewDashboardActivity::class.java, app.top.javaClass)
    }

    @Test
    fun aSiteUnderMaintenanceStopsAtTheSplashWithItsRetry() {
        OkHttpClient().newCall(Request.Builder().url("http://localhost:8089/admin/maintenance?on=true")
            .post(ByteArray(0).toRequestBody()).build()).execute().close()
        val app = AppDriver().start()
        assertEquals(SplashActivity::class.java, app.top.javaClass)
        assertNotNull(app.find("btn_site_maintenance_retry"))
    }
}
