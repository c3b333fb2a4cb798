/*
 * Dagger factory that asks LoopaModule for the analytics API each time get() is called, without
 * caching the result.
 */
package com.obrolio.android.loopaanalytics.di.modules;

import com.obrolio.android.loopaanalytics.api.LoopaAnalyticsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Loopa analytics API through LoopaModule.providesApi.
 */
public final class LoopaModule_ProvidesApiFactory implements Factory<LoopaAnalyticsApi> {
  private final LoopaModule module;

  public LoopaModule_ProvidesApiFactory(LoopaModule module) {
    this.module = module;
  }

  @Override
  public LoopaAnalyticsApi get() {
    return providesApi(module);
  }

  public static LoopaModule_ProvidesApiFactory create(LoopaModule module) {
    return new LoopaModule_ProvidesApiFactory(module);
  }

  public static LoopaAnalyticsApi providesApi(LoopaModule instance) {
    // A null from the module method is rejected here with an exception instead of reaching the
    // code that injects the API.
    return Preconditions.checkNotNullFromProvides(instance.providesApi());
  }
}
