package com.dormefen.android.apps.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import com.eldelor.android.R
import java.util.Locale

/**
 * The country and language the user chose, kept in preferences so they outlive the process.
 * Until a choice is made the country is the build's DEFAULT_COUNTRY and the language the
 * device's.
 */
object LocaleManager {

    private const val PREFERENCES = "locale_preferences"
    private const val PREF_SELECTED_COUNTRY = "selected_country"
    private const val PREF_SELECTED_LANGUAGE = "selected_language"

    /**
     * Returns a context whose configuration carries the selected language and country, so its
     * resources are read in that locale.
     */
    @JvmStatic
    fun attach(context: Context): Context {
        val locale = Locale(getSelectedLanguage(context), getSelectedCountry(context).uppercase(Locale.US))
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    @JvmStatic
    fun getSelectedCountry(context: Context): String =
            getPreferences(context).getString(PREF_SELECTED_COUNTRY, null)
                    ?: context.getString(R.string.DEFAULT_COUNTRY)

    @JvmStatic
    fun setSelectedCountry(context: Context, countryCode: String) {
        getPreferences(context).edit().putString(PREF_SELECTED_COUNTRY, countryCode).commit()
    }

    @JvmStatic
    fun hasSelectedLanguage(context: Context): Boolean =
            getPreferences(context).contains(PREF_SELECTED_LANGUAGE)

    /**
     * The language code as chosen, e.g. "in" for Bahasa Indonesia.
     */
    @JvmStatic
    fun getSelectedLanguage(context: Context): String =
            getPreferences(context).getString(PREF_SELECTED_LANGUAGE, null)
                    ?: Locale.getDefault().language

    @JvmStatic
    fun setSelectedLanguage(context: Context, languageCode: String) {
        getPreferences(context).edit().putString(PREF_SELECTED_LANGUAGE, languageCode).commit()
    }

    /**
     * The selected language as the servers and users know it: its current ISO 639 code, so "in"
     * is given as "id".
     */
    @JvmStatic
    fun getDisplayedSelectedLanguage(context: Context): String =
            Locale(getSelectedLanguage(context)).toLanguageTag()

    private fun getPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
}
