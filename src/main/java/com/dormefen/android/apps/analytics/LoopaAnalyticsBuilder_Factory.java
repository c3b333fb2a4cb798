/*
 * A Dagger Factory for LoopaAnalyticsBuilder that holds providers for a LoopaAnalytics and a
 * DeviceIdUtils. On each get() it asks both providers for a value and builds a new builder from
 * them through newInstance. The static create and newInstance methods let callers obtain a factory
 * or a builder directly.
 */
package com.dormefen.android.apps.analytics;

import com.dormefen.android.apps.util.DeviceIdUtils;
import com.obrolio.android.loopaanalytics.LoopaAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoopaAnalyticsBuilder_Factory implements Factory<LoopaAnalyticsBuilder> {
  private final Provider<LoopaAnalytics> loopaAnalyticsProvider;

  private final Provider<DeviceIdUtils> utilsProvider;

  public LoopaAnalyticsBuilder_Factory(Provider<LoopaAnalytics> loopaAnalyticsProvider,
      Provider<DeviceIdUtils> utilsProvider) {
    this.loopaAnalyticsProvider = loopaAnalyticsProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public LoopaAnalyticsBuilder get() {
    return newInstance(loopaAnalyticsProvider.get(), utilsProvider.get());
  }

  public static LoopaAnalyticsBuilder_Factory create(
      Provider<LoopaAnalytics> loopaAnalyticsProvider, Provider<DeviceIdUtils> utilsProvider) {
    return new LoopaAnalyticsBuilder_Factory(loopaAnalyticsProvider, utilsProvider);
  }

  public static LoopaAnalyticsBuilder newInstance(LoopaAnalytics loopaAnalytics,
      DeviceIdUtils utils) {
    return new LoopaAnalyticsBuilder(loopaAnalytics, utils);
  }
}
