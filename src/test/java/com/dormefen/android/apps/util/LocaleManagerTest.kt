package com.dormefen.android.apps.util

import android.content.Context
import com.dormefen.android.apps.BaseObroLioApplication
import com.dormefen.android.apps.config.ServerConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = LocaleManagerTest.App::class)
class LocaleManagerTest {

    /** ServerConfig reads the hosts through the running application. */
    class App : BaseObroLioApplication()

    private val context: Context = RuntimeEnvironment.getApplication()
    private val defaultLocale = Locale.getDefault()

    /** attach makes the chosen locale the process's default; the other tests run in the default one. */
    @After
    fun restoreDefaultLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun theChosenCountryAndLanguageAreKeptAndApplied() {
        // Before any choice: the build's default country, and the language is still to be asked.
        assertFalse(LocaleManager.hasSelectedLanguage(context))
        assertEquals("sg", LocaleManager.getSelectedCountry(context))

        // As the country switcher stores a choice of Indonesia.
        LocaleManager.setSelectedLanguage(context, "in")
        LocaleManager.setSelectedCountry(context, "id")

        // Read again, as the next start of the app does.
        assertTrue(LocaleManager.hasSelectedLanguage(context))
        assertEquals("id", LocaleManager.getSelectedCountry(context))
        assertEquals("in", LocaleManager.getSelectedLanguage(context))
        // The servers are sent the current code of Bahasa Indonesia.
        assertEquals("id", LocaleManager.getDisplayedSelectedLanguage(context))
        val locale = LocaleManager.attach(context).resources.configuration.locales[0]
        assertEquals("ID", locale.country)
        assertEquals("id", locale.toLanguageTag().substringBefore('-'))
    }

    @Test
    fun theHostsAreChosenForTheSelectedCountry() {
        LocaleManager.setSelectedCountry(context, "th")

        ServerConfig.configure(context, LocaleManager.getSelectedCountry(context))

        assertEquals("http://localhost:8089/legacy", ServerConfig.legacyApiHost)
        assertEquals("http://localhost:8089", ServerConfig.webHost)
        assertEquals("http://localhost:8089/", ServerConfig.apiHost)
    }
}
