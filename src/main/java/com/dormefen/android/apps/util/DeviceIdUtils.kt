/*
 * Declares lookups for a device ID, OS version, current timestamp and transaction ID.
 */
package com.dormefen.android.apps.util

import android.content.Context

interface DeviceIdUtils {
  fun getDeviceId(context: Context?): String
  fun getOsVersion(): String
  fun getCurrentTimestamp(): Long
  fun getTxnId(context: Context?): String
}
