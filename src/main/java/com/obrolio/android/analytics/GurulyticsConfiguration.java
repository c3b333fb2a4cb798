/*
 * Holds the chained settings that init reads to decide which backends to start. Each enable method
 * sets its fields and returns the same object, and anything left unset stays null or false, which
 * Gurulytics treats as off.
 */
package com.obrolio.android.analytics;

public class GurulyticsConfiguration {
    String gaTrackingId;
    boolean screenTrackEnabled;
    boolean firebaseEnabled;
    boolean crashlytics;
    String gtmContainer;

    String adjustAppId;

    public GurulyticsConfiguration enableGoogleAnalytics(String trackingId, boolean screenTrackEnabled) {
        this.gaTrackingId = trackingId;
        this.screenTrackEnabled = screenTrackEnabled;
        return this;
    }

    public GurulyticsConfiguration enableFirebase() {
        this.firebaseEnabled = true;
        return this;
    }

    public GurulyticsConfiguration enableAdjust(String adjustAppId) {
        this.adjustAppId = adjustAppId;
        return this;
    }

    public GurulyticsConfiguration enableCrashlytics() {
        this.crashlytics = true;
        return this;
    }
}
