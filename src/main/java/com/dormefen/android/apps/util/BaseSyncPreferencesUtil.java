/*
 * Records, per reference/parameter key pair, the time of the last successful location data sync,
 * plus a boolean flag asking for a location reference data reload. Everything lives in a private
 * preferences file whose name comes from a string resource. isLocationDataSynced reads the
 * timestamps that setLocationDataSyncSuccess writes.
 */
package com.dormefen.android.apps.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldelor.android.R;

/**
 * Stores the sync state in shared preferences.
 */

public class BaseSyncPreferencesUtil {

    private static final String PREF_RELOAD_LOCATION_REF_DATA = "PREF_RELOAD_LOCATION_REF_DATA";

    /**
     * Synced means a timestamp exists and is at most one week old; week is 604,800,000 ms, and a
     * missing key reads as 0, which counts as not synced.
     */
    public static boolean isLocationDataSynced(Context context, String referenceKey,
                                               String parameterKey) {
        String presKey = getPresKey(referenceKey, parameterKey);

        long lastSyncDate = getSharedPreferences(context).getLong(presKey, 0);
        long current = System.currentTimeMillis();
        long week = 60 * 60 * 24 * 7 * 1000;
        return lastSyncDate != 0 && current - lastSyncDate <= week;
    }

    public static void setLocationDataSyncSuccess(Context context, String referenceKey,
                                                  String parameterKey) {
        String pKey = getPresKey(referenceKey, parameterKey);
        // apply() writes asynchronously, but the in-memory value is visible to later reads right
        // away.
        getSharedPreferences(context).edit().putLong(pKey, System.currentTimeMillis()).apply();
    }


    public static void setRefreshLocationRefData(Context context, boolean refresh) {
        getSharedPreferences(context).edit().putBoolean(PREF_RELOAD_LOCATION_REF_DATA, refresh).apply();

    }

    public static boolean shouldRefreshLocationRefData(Context context) {
        // Defaults to true, so a reload is requested until something stores false.
        return getSharedPreferences(context).getBoolean(PREF_RELOAD_LOCATION_REF_DATA, true);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreferences(context).edit();
    }

    protected static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(
                context.getString(R.string.sync_preferences_file),
                Context.MODE_PRIVATE
        );
    }

    /**
     * The two keys are combined with StringUtils.join using "_", so each pair gets its own
     * timestamp entry.
     */
    private static String getPresKey(String referenceKey, String parameterKey) {
        return StringUtils.join("_", new String[]{
                referenceKey, parameterKey
        });
    }
}
