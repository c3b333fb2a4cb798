package com.obrolio.android.analytics;

import com.google.android.gms.tasks.Task;

/**
 * A placeholder util class for sub classes to inherit from.
 *
 */
public class RemoteConfigUtil {

    /**
     * Dummy method to be overridden by sub classes.
     */
    public Task<Boolean> fetchAndActivate() {
        // Callers receive null rather than a task and must handle that before adding listeners.
        return null;
    }

    /**
     * Returns the default string; sub classes may return a remote value instead.
     */
    public String getStringValue(String key, String defaultString) {
        return defaultString;
    }

    /**
     * Returns the default boolean value; sub classes may return a remote value instead.
     */
    public boolean getBooleanValue(String key, boolean defaultValue) {
        return defaultValue;
    }
}
