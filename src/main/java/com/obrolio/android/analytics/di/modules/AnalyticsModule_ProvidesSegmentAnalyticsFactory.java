package com.obrolio.android.analytics.di.modules;

import android.app.Application;

import com.obrolio.android.analytics.Country;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvidesSegmentAnalyticsFactory implements Factory<Analytics> {
    /**
     * isSegmentEnabled is a primitive, so the component's Boolean is unboxed at the call; build
     * guarantees it is not null.
     */
    public static Analytics providesSegmentAnalytics(AnalyticsModule instance, Application app, String key, Country country,
                                                     boolean isSegmentEnabled) {
        // Throws NullPointerException if the module's provider returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesSegmentAnalytics(app, key, country, isSegmentEnabled));
    }
}
