package com.dormefen.android.apps.util

import android.content.Context
import com.dormefen.android.apps.data.Country
import com.dormefen.android.apps.models.Language
import java.util.Locale

/**
 * The languages offered for the selected country: those of its options in [Country], e.g.
 * English and Thai for Thailand.
 */
object LanguagesManager {

    @JvmStatic
    fun getSupportedLanguages(context: Context): List<Language> {
        val country = LocaleManager.getSelectedCountry(context)
        return Country.getOptions()
                .filter { it.countryCode.equals(country, ignoreCase = true) }
                .map {
                    val locale = Locale(it.languageCode)
                    Language(it.languageCode, locale.getDisplayLanguage(locale))
                }
    }

    @JvmStatic
    fun isMultipleLanguagesSupported(context: Context): Boolean =
            getSupportedLanguages(context).size > 1
}
