/*
 * Defines the fixed country choices. Each one pairs a language code and a country code with a
 * label string and a flag drawable. Lookups scan the options in declaration order, compare codes
 * case-insensitively and return the first match, or null.
 */
package com.dormefen.android.apps.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.dormefen.android.apps.R

sealed class Country private constructor(
        val languageCode: String,
        val countryCode: String,
        @StringRes val textResId: Int,
        @DrawableRes val flagDrawableResId: Int
) {

    object Singapore : Country("en", "sg", R.string.country_switcher_option_singapore,
        R.drawable.ic_flag_singapore)

    object Malaysia : Country("en", "my", R.string.country_switcher_option_malaysia,
        R.drawable.ic_flag_malaysia)

    object Indonesia : Country("in", "id", R.string.country_switcher_option_indonesia,
            R.drawable.ic_flag_indonesia)

    object ThailandEnglish : Country("en", "th", R.string.country_switcher_option_thailand_english,
            R.drawable.ic_flag_thailand)

    object ThailandThai : Country("th", "th", R.string.country_switcher_option_thailand_thai,
            R.drawable.ic_flag_thailand)

    companion object {
        /**
         * Order matters here. Both Thailand entries share the country code "th", so a lookup by
         * country code alone always returns ThailandEnglish, which is listed first.
         */
        private val Options = listOf(Singapore, Malaysia, Indonesia, ThailandEnglish, ThailandThai)

        fun getOptions(): List<Country> = Options

        @JvmStatic
        operator fun get(countryCode: String): Country? = getOptions()
                .firstOrNull { it.countryCode.equals(countryCode, ignoreCase = true) }

        // Falls back to a match on the country code alone when no option has both codes
        @JvmStatic
        fun get(languageCode: String, countryCode: String): Country? {
            val country: Country? = getOptions()
                    .firstOrNull {
                        it.languageCode.equals(languageCode, ignoreCase = true) &&
                                it.countryCode.equals(countryCode, ignoreCase = true)
                    }

            // Example: get("fr", "TH") matches no pair and falls back to get("TH"), which returns
            // ThailandEnglish. get("en", "xx") returns null.
            return country ?: get(countryCode)
        }
    }
}
