// Stand-in for Firebase Crashlytics' FirebaseCrashlytics: writes the user id, log lines and non-fatal exceptions to the log (tag "FirebaseCrashlytics"); sends nothing.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "User id: " + identifier);
    }

    public void log(String message) {
        Log.i(TAG, "Log: " + message);
    }

    public void recordException(Throwable throwable) {
        Log.i(TAG, "Exception", throwable);
    }
}
