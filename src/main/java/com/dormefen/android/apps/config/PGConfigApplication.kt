package com.dormefen.android.apps.config

import android.content.Context
import com.dormefen.android.apps.R

/**
 * The build's own settings: the country it serves, its currency sign and its area unit.
 */
object PGConfigApplication {

    /**
     * The country code in upper case, e.g. "SG".
     */
    @JvmStatic
    fun getApplicationCountry(context: Context): String =
            context.getString(R.string.APPLICATION_COUNTRY)

    @JvmStatic
    fun getCurrencySign(context: Context): String =
            context.getString(R.string.APPLICATION_CURRENCY_SIGN)

    @JvmStatic
    fun getAreaUnit(context: Context): String =
            context.getString(R.string.APPLICATION_AREA_UNIT)
}
