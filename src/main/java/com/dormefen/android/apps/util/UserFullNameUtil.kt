/*
 * For Thai names that match two th/en tagged pairs, unwraps the requested language's tags and
 * deletes every remaining two-letter tagged block; other names are returned unchanged.
 */
package com.dormefen.android.apps.util

object UserFullNameUtil {

    private val regexFullName = Regex("(<(th)>.*?</(th)>.*?<(en)>.*?</(en)>.*?){2}")

    @JvmStatic
    fun getLocalisedFullName(fullName: String?, countryCode: String, languageCode: String): String? {
        var fullName = fullName

        if (fullName != null && countryCode.equals("th", ignoreCase = true) && regexFullName.matches(fullName)) {
            fullName = fullName
                .replace("<$languageCode>", "")
                .replace("</$languageCode>", "")
                .replace(Regex("<..>.*?</..>"), "")
        }

        return fullName
    }
}
