/*
 * Supplies the device id, transaction id and OS version used to stamp analytics events. The device
 * id is generated as a random UUID on the first call with a Context and kept in a private
 * shared-preferences file. The transaction id is built from that stored id, and the OS version
 * comes straight from Build.VERSION.RELEASE.
 */
package com.dormefen.android.apps.analytics

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.dormefen.android.apps.util.BaseDateUtil
import java.util.UUID

object LoopaEventBuilderUtilsImpl : LoopaEventBuilderUtils {
    override fun getOsVersion(): String = Build.VERSION.RELEASE

    private const val PREF_DEVICE_ID = "deviceId"
    private const val DEFAULT_DEVICE_ID = "android-default-id"
    private const val SHARED_PREFERENCES_NAME = "com.obrolio.android.loopaanalytics"

    /**
     * A null Context returns the default id without touching storage. A new id is returned at once
     * while apply() writes it in the background. The final ?: covers a null read.
     */
    override fun getDeviceId(context: Context?): String {
        var deviceId : String? = DEFAULT_DEVICE_ID
        context?.let { it ->
            deviceId = getSharedPreferences(it).let {sharedPreferences ->
                if (sharedPreferences.contains(PREF_DEVICE_ID).not()) {
                    UUID.randomUUID().toString().also { newId ->
                        sharedPreferences.edit().putString(PREF_DEVICE_ID, newId).apply()
                    }
                } else {
                    getSharedPreferences(it).getString(PREF_DEVICE_ID, "")
                }
            }
        }
        return deviceId ?: DEFAULT_DEVICE_ID
    }

    /**
     * There is no separator, so the result is the device id followed directly by the millisecond
     * digits.
     */
    override fun getTxnId(context: Context?) = getDeviceId(context) + BaseDateUtil.getCurrentUnixTimeInMilliseconds() // Tnx ID should contain device ID and current unix time
    private fun getSharedPreferences(context: Context): SharedPreferences =  context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
}
