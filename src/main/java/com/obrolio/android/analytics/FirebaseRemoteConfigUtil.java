/*
 * Serves remote config strings and booleans, falling back to the caller's default for any key
 * whose value didn't come from the server. The constructor sets a one-hour minimum fetch interval,
 * loads XML defaults, activates the last fetched values, starts a fetch and enqueues a daily
 * background fetch job. Each read of a server-supplied value is also recorded as an analytics user
 * property under the same key.
 */
package com.obrolio.android.analytics;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.concurrent.TimeUnit;

public class FirebaseRemoteConfigUtil extends RemoteConfigUtil {

    private final FirebaseAnalytics analytics;

    public FirebaseRemoteConfigUtil(Context context) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(getFetchCacheExpiration())
                        .build());

        // The XML defaults fill the config, but getValue ignores them, so callers still receive
        // their own default unless the server supplied the key.
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_config_defaults);

        // Ensure current values are activated even if not fetch due to cache interval
        remoteConfig.activate();
        // Start fetch if needed
        remoteConfig.fetch(getFetchCacheExpiration());

        analytics = FirebaseAnalytics.getInstance(context);
        printFirebaseIdToken();

        schedulePeriodicFetching(context);
    }

    /**
     * Schedules a daily remote config fetch through WorkManager.
     */
    private void schedulePeriodicFetching(Context context) {
        PeriodicWorkRequest periodicWorkRequest =
                new PeriodicWorkRequest.Builder(FirebaseRemoteConfigFetcher.class, 1, TimeUnit.DAYS).build();
        // KEEP leaves an already enqueued job of the same unique name in place, so building this
        // object again doesn't restart the daily schedule.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "FirebaseRemoteConfigPeriodicFetching", ExistingPeriodicWorkPolicy.KEEP, periodicWorkRequest
        );
    }

    private void printFirebaseIdToken() {
    }

    private FirebaseRemoteConfigValue getValue(String value) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigValue firebaseRemoteConfigValue = remoteConfig.getValue(value);
        // Only server-sourced values count; default or static values return null, which the typed
        // getters turn into the caller's default.
        if (firebaseRemoteConfigValue.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
            analytics.setUserProperty(value, firebaseRemoteConfigValue.asString());
            return firebaseRemoteConfigValue;
        }
        return null;
    }

    @Override
    public String getStringValue(String key, String defaultValue) {
        FirebaseRemoteConfigValue value = getValue(key);
        if (value == null) {
            return defaultValue;
        } else {
            return value.asString();
        }
    }

    @Override
    public boolean getBooleanValue(String key, boolean defaultValue) {
        FirebaseRemoteConfigValue value = getValue(key);
        if (value == null) {
            return defaultValue;
        } else {
            return value.asBoolean();
        }
    }

    @Override
    public Task<Boolean> fetchAndActivate() {
        // Returns the SDK task directly; it resolves true when newly fetched values were
        // activated.
        return FirebaseRemoteConfig.getInstance().fetchAndActivate();
    }

    private long getFetchCacheExpiration() {
        //1-hour-cache (3600s)
        return 3600;
    }
}
