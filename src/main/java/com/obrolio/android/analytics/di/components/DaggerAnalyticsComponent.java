/*
 * Wires the analytics dependency graph by hand. A Builder collects the application, Segment key,
 * device id, country and enable flag and checks that all five are present, then hands them with a
 * new AnalyticsModule to the component. Nothing is cached: each getSegmentEventTracker or
 * getGAEventTracker call asks the module again for its Analytics or Gurulytics and wraps the
 * result in a new tracker.
 */
package com.obrolio.android.analytics.di.components;

import android.app.Application;

import com.obrolio.android.analytics.Country;
import com.obrolio.android.analytics.Gurulytics;
import com.obrolio.android.analytics.di.modules.AnalyticsModule;
import com.obrolio.android.analytics.di.modules.AnalyticsModule_ProvidesGurulyticsFactory;
import com.obrolio.android.analytics.di.modules.AnalyticsModule_ProvidesSegmentAnalyticsFactory;
import com.obrolio.android.analytics.ga.GAEventTracker;
import com.obrolio.android.analytics.segment.SegmentEventTracker;
import com.segment.analytics.Analytics;

import dagger.internal.Preconditions;

public final class DaggerAnalyticsComponent implements AnalyticsComponent {
    private final DaggerAnalyticsComponent analyticsComponent = this;
    private AnalyticsModule analyticsModule;
    private Application application;
    private String segmentKey;
    private String deviceId;
    private Country country;
    private Boolean isSegmentEnabled;

    private DaggerAnalyticsComponent(AnalyticsModule analyticsModule, Application application,
                                     String segmentKey, String deviceId, Country country,
                                     Boolean isSegmentEnabled) {

        this.analyticsModule = analyticsModule;
        this.application = application;
        this.segmentKey = segmentKey;
        this.country = country;
        this.isSegmentEnabled = isSegmentEnabled;
        this.deviceId = deviceId;
    }

    public static AnalyticsComponent.Builder builder() {
        return new DaggerAnalyticsComponent.Builder();
    }

    /**
     * Goes to the module through the factory's static method, which throws if the module returns
     * null.
     */
    private Analytics analytics() {
        return AnalyticsModule_ProvidesSegmentAnalyticsFactory.providesSegmentAnalytics(analyticsModule, application, segmentKey, country, isSegmentEnabled);
    }

    /**
     * Gurulytics depends only on the application.
     */
    private Gurulytics gurulytics() {
        return AnalyticsModule_ProvidesGurulyticsFactory.providesGurulytics(analyticsModule, application);
    }

    @Override
    public SegmentEventTracker getSegmentEventTracker() {
        // The device id goes only to the tracker and is never passed to the Segment Analytics
        // provider.
        return new SegmentEventTracker(analytics(), country, deviceId);
    }

    @Override
    public GAEventTracker getGAEventTracker() {
        return new GAEventTracker(gurulytics());
    }

    /**
     * Each setter rejects null at once. build then rejects any value that was never set, so a
     * built component always has all five inputs.
     */
    private static final class Builder implements AnalyticsComponent.Builder {
        private Application application;
        private String segmentKey;
        private String deviceId;
        private Country country;
        private Boolean isSegmentEnabled;

        @Override
        public DaggerAnalyticsComponent.Builder application(Application app) {
            this.application = Preconditions.checkNotNull(app);
            return this;
        }

        @Override
        public DaggerAnalyticsComponent.Builder segmentKey(String key) {
            this.segmentKey = Preconditions.checkNotNull(key);
            return this;
        }

        @Override
        public DaggerAnalyticsComponent.Builder deviceId(String deviceId) {
            this.deviceId = Preconditions.checkNotNull(deviceId);
            return this;
        }

        @Override
        public DaggerAnalyticsComponent.Builder country(Country country) {
            this.country = Preconditions.checkNotNull(country);
            return this;
        }

        @Override
        public DaggerAnalyticsComponent.Builder isSegmentEnabled(boolean isSegmentEnabled) {
            // The primitive is boxed into a Boolean so that build can tell an unset flag, which is
            // still null, from false.
            this.isSegmentEnabled = Preconditions.checkNotNull(isSegmentEnabled);
            return this;
        }

        @Override
        public AnalyticsComponent build() {
            // checkBuilderRequirement throws IllegalStateException for the first missing value,
            // checking the values in this order.
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(segmentKey, String.class);
            Preconditions.checkBuilderRequirement(deviceId, String.class);
            Preconditions.checkBuilderRequirement(country, Country.class);
            Preconditions.checkBuilderRequirement(isSegmentEnabled, Boolean.class);
            // Each build gets its own AnalyticsModule instance.
            return new DaggerAnalyticsComponent(new AnalyticsModule(), application, segmentKey,
                    deviceId, country, isSegmentEnabled);
        }
    }
}
