package com.dormefen.android.apps.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.UUID

/** Utility class for retrieving device and operating system information. */
object DeviceIdUtilsImpl : DeviceIdUtils {

  /**
   * Retrieves the current device ID.
   * If the device ID does not exist in the shared preferences, a new random UUID is generated and saved.
   *
   * @param context The application context.
   * @return The device ID as a string. If the context is null, returns a default value.
   */
  override fun getDeviceId(context: Context?): String {
    // Returned only when the context is null or the stored value reads as null.
    val defaultId = "android-default-id"
    var deviceId: String? = defaultId
    if (context != null) {
      val sp = getSharedPreferences(context)
      // The id is generated once and persisted, so later calls return the same value until app
      // data is cleared. apply() writes asynchronously.
      if (!sp.contains(PREF_DEVICE_ID)) {
        deviceId = UUID.randomUUID().toString()
        sp.edit().putString(PREF_DEVICE_ID, deviceId).apply()
      } else {
        deviceId = getSharedPreferences(context).getString(PREF_DEVICE_ID, "")
      }
    }
    return deviceId ?: defaultId
  }

  /**
   * Retrieves the operating system version.
   *
   * @return The OS version as a string.
   */
  override fun getOsVersion(): String {
    return Build.VERSION.RELEASE
  }

  /**
   * Retrieves the current timestamp in Unix format.
   *
   * @return The current Unix timestamp.
   */
  override fun getCurrentTimestamp(): Long {
    return BaseDateUtil.getUnixTime()
  }

  /**
   * Generates a transaction ID based on the device ID and current Unix time in milliseconds.
   *
   * @param context The application context.
   * @return The transaction ID as a string.
   */
  override fun getTxnId(context: Context?): String {
    // Plain concatenation with no separator, so id "abc" at 1234 ms gives "abc1234".
    return getDeviceId(context) + BaseDateUtil.getCurrentUnixTimeInMilliseconds()
  }

  // Preference file and key names
  private const val SHARED_PREFERENCES_NAME = "com.obrolio.android.loopaanalytics"
  /**
   * Renaming this key or the file orphans stored ids, and every device gets a new one.
   */
  private const val PREF_DEVICE_ID = "deviceId"

  /**
   * Retrieves the shared preferences for the application.
   *
   * @param context The application context.
   * @return The shared preferences.
   */
  private fun getSharedPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
  }
}
