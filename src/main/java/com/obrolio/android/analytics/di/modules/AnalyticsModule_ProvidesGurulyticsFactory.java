/*
 * Adapts AnalyticsModule.providesGurulytics to Dagger's Factory form. It can be used as an
 * instance backed by a Provider, or through the static method that the component calls directly.
 */
package com.obrolio.android.analytics.di.modules;

import android.app.Application;

import com.obrolio.android.analytics.Gurulytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvidesGurulyticsFactory implements Factory<Gurulytics> {
    private final AnalyticsModule module;

    private final Provider<Application> appProvider;

    public AnalyticsModule_ProvidesGurulyticsFactory(AnalyticsModule module, Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public Gurulytics get() {
        // The application is fetched from its provider on every get, and each get calls the module
        // again.
        return providesGurulytics(module, appProvider.get());
    }

    public static AnalyticsModule_ProvidesGurulyticsFactory create(AnalyticsModule module, Provider<Application> appProvider) {
        return new AnalyticsModule_ProvidesGurulyticsFactory(module, appProvider);
    }

    public static Gurulytics providesGurulytics(AnalyticsModule instance, Application app) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesGurulytics(app));
    }
}
