/*
 * Classifies numbers as mobile by their leading digit per country, and turns numbers into
 * digits-only international form.
 */
package com.dormefen.android.apps.util

import android.content.Context
import com.dormefen.android.apps.R

object PhoneNumberUtils {
    fun isMobileNumber(phoneNumber: String, country: String = "sg"): Boolean {
        var phoneNumber = phoneNumber
        var country = country
        var hasPrefix = true
        if (phoneNumber.startsWith("+65", true)) {
            country = "sg"
        } else if (phoneNumber.startsWith("+60", true)) {
            country = "my"
        } else if (phoneNumber.startsWith("+62", true)) {
            country = "id"
        } else if (phoneNumber.startsWith("+66", true)) {
            country = "th"
        } else if (phoneNumber.startsWith("+")) {
            // Any other international code is accepted as mobile without checking its digits.
            return true
        } else {
            hasPrefix = false
        }

        phoneNumber = if (hasPrefix) {
            // All four recognised codes are three characters long, so this drops the code; for
            // example, "+6591234567" becomes "91234567", which the sg rule accepts.
            phoneNumber.substring(3)
        } else if (phoneNumber.startsWith("0")) {
            // A leading trunk 0 is dropped, so with the default country "0123" becomes "123" and
            // is rejected.
            phoneNumber.substring(1)
        } else {
            phoneNumber
        }

        return when (country) {
            "sg" -> phoneNumber.startsWith("8") || phoneNumber.startsWith("9")
            "th" -> phoneNumber.startsWith("6") || phoneNumber.startsWith("8") || phoneNumber.startsWith("9")
            "my" -> phoneNumber.startsWith("1")
            "id" -> phoneNumber.startsWith("8")
            else -> true
        }
    }

    /**
     * Internationalise phone numbers, strip any non-digit characters
     */
    @JvmStatic
    fun internationalisePhoneNumber(context: Context, phoneNumber: String): String {
        var phoneNumber = phoneNumber
        if (!phoneNumber.startsWith("+")) {
            phoneNumber = StringUtils.getPhoneNumberWithCountryCode(context.getString(R.string.country_mobile_code), phoneNumber)
        }

        // Only digits are kept, so the leading '+' is removed as well.
        return phoneNumber.filter { it.isDigit() }
    }
}
