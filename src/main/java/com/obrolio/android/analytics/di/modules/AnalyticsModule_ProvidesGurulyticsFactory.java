package com.obrolio.android.analytics.di.modules;

import android.app.Application;

import com.obrolio.android.analytics.Gurulytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvidesGurulyticsFactory implements Factory<Gurulytics> {
    public static Gurulytics providesGurulytics(AnalyticsModule instance, Application app) {
        // Throws NullPointerException if the module's provider returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesGurulytics(app));
    }
}
