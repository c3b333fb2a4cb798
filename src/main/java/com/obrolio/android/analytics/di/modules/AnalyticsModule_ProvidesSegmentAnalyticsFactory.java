/*
 * Adapts AnalyticsModule.providesSegmentAnalytics to Dagger's Factory form. A Factory instance
 * holds one provider per argument and resolves all of them on each get. The static
 * providesSegmentAnalytics lets code that already holds the values, such as
 * DaggerAnalyticsComponent, call the module directly.
 */
package com.obrolio.android.analytics.di.modules;

import android.app.Application;

import com.obrolio.android.analytics.Country;
import com.segment.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvidesSegmentAnalyticsFactory implements Factory<Analytics> {
    private final AnalyticsModule module;

    private final Provider<Application> appProvider;

    private final Provider<String> keyProvider;

    private final Provider<Country> countryProvider;

    private final Provider<Boolean> isSegmentEnabledProvider;

    public AnalyticsModule_ProvidesSegmentAnalyticsFactory(AnalyticsModule module, Provider<Application> appProvider,
                                                           Provider<String> keyProvider, Provider<Country> countryProvider,
                                                           Provider<Boolean> isSegmentEnabledProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.keyProvider = keyProvider;
        this.countryProvider = countryProvider;
        this.isSegmentEnabledProvider = isSegmentEnabledProvider;
    }

    @Override
    public Analytics get() {
        // Values are pulled in argument order on each call. A null from isSegmentEnabledProvider
        // throws NullPointerException when it is unboxed into the boolean parameter.
        return providesSegmentAnalytics(module, appProvider.get(), keyProvider.get(), countryProvider.get(), isSegmentEnabledProvider.get());
    }

    public static AnalyticsModule_ProvidesSegmentAnalyticsFactory create(AnalyticsModule module, Provider<Application> appProvider,
                                                                         Provider<String> keyProvider, Provider<Country> countryProvider,
                                                                         Provider<Boolean> isSegmentEnabledProvider) {
        return new AnalyticsModule_ProvidesSegmentAnalyticsFactory(module, appProvider, keyProvider, countryProvider, isSegmentEnabledProvider);
    }

    /**
     * Callers that hold a Boolean, as DaggerAnalyticsComponent does, unbox it at this call, so
     * that Boolean must not be null.
     */
    public static Analytics providesSegmentAnalytics(AnalyticsModule instance, Application app, String key, Country country,
                                                     boolean isSegmentEnabled) {
        // A null result from the module becomes a NullPointerException here and never reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.providesSegmentAnalytics(app, key, country, isSegmentEnabled));
    }
}
