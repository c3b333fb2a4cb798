/*
 * Static helpers that keep a few flags and a generated device id in one private SharedPreferences
 * file, so the values survive restarts. Writes use apply, which updates the in-memory copy at once
 * and saves to disk in the background.
 */
package com.obrolio.android.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

class SharedPreferencesUtil {

    /**
     * Both flags read false until something has written them.
     */
    static boolean isInterstitialOnboarded(final Context context) {
        return getSharedPreferences(context).getBoolean("interstitialAdOnboarded", false);
    }

    static void setInterstitialOnboarded(final Context context) {
        getSharedPreferences(context).edit().putBoolean("interstitialAdOnboarded", true).apply();
    }

    static void setInterstitialAdLoaded(final Context context, boolean isLoaded) {
        getSharedPreferences(context).edit().putBoolean("interstitialAdLoaded", isLoaded).apply();
    }

    static boolean isInterstitialAdLoaded(final Context context) {
        return getSharedPreferences(context).getBoolean("interstitialAdLoaded", false);
    }

    /**
     * On the first call a random UUID is generated, saved and returned directly. Later calls find
     * the key and return the same stored value, so the id lasts until the app's data is cleared.
     */
    static String getDeviceId(final Context context) {
        SharedPreferences prefs = getSharedPreferences(context);
        if (!prefs.contains("deviceId")) {
            String deviceId = UUID.randomUUID().toString();

            prefs.edit().putString("deviceId", deviceId).apply();
            return deviceId;
        }
        return getSharedPreferences(context).getString("deviceId", "");
    }

    static SharedPreferences getSharedPreferences(final Context context) {
        return context.getSharedPreferences("com.obrolio.android.analytics", Context.MODE_PRIVATE);
    }
}
