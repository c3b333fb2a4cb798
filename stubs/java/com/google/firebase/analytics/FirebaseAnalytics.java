// Stand-in for Firebase Analytics' FirebaseAnalytics: writes each event and user property to the log (tag "FirebaseAnalytics"); sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeMap;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /**
     * Logs any event name unchecked, whereas Firebase rejects event names that break its naming
     * rules.
     */
    public void logEvent(String name, Bundle params) {
        TreeMap<String, Object> values = new TreeMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
        }
        Log.i(TAG, "Event " + name + " " + values);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "User property " + name + "=" + value);
    }
}
