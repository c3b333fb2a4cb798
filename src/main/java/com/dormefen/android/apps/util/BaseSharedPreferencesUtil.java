package com.dormefen.android.apps.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default shared preferences: the result of the last app version check, and plain
 * values kept by key.
 */
public class BaseSharedPreferencesUtil {

    private static final String PREF_IS_LATEST_APP_VERSION = "is_latest_app_version";
    private static final String PREF_LAST_APP_VERSION_CHECK_TIME = "last_app_version_check_time";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * True until a version check has found a newer version.
     */
    public static boolean getIsLatestAppVersion(Context context) {
        return getPreferences(context).getBoolean(PREF_IS_LATEST_APP_VERSION, true);
    }

    public static void setIsLatestAppVersion(Context context, boolean isLatest) {
        getPreferences(context).edit().putBoolean(PREF_IS_LATEST_APP_VERSION, isLatest).apply();
    }

    public static long getLastAppVersionCheckTime(Context context) {
        return getPreferences(context).getLong(PREF_LAST_APP_VERSION_CHECK_TIME, 0L);
    }

    public static void updateLastAppVersionCheckTime(Context context, long timeMillis) {
        getPreferences(context).edit().putLong(PREF_LAST_APP_VERSION_CHECK_TIME, timeMillis).apply();
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        getEditor(context).putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        getEditor(context).putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).apply();
    }
}
