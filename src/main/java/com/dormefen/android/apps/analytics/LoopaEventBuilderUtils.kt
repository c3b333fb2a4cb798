package com.dormefen.android.apps.analytics

import android.content.Context

interface LoopaEventBuilderUtils {
    /**
     * Returns a device id, generating one and saving it to shared preferences for further use
     */
    fun getDeviceId(context: Context?): String

    fun getOsVersion(): String

    /**
     * Supplies the transaction id sent with conversion events.
     */
    fun getTxnId(context: Context?): String
}
