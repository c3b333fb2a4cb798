/*
 * Hands out a DistanceResultCache made by PersistenceModule for the application and country code
 * the two providers supply.
 */
package com.obrolio.android.persistence.di.modules;

import android.app.Application;
import com.obrolio.android.persistence.DistanceResultCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DistanceResultCache through PersistenceModule.providesDistanceResultCache, for the country code given.
 */
public final class PersistenceModule_ProvidesDistanceResultCacheFactory implements Factory<DistanceResultCache> {
  private final PersistenceModule module;

  /**
   * Providers rather than values are kept, so the application and country code are looked up only
   * when get runs.
   */
  private final Provider<Application> appProvider;

  private final Provider<String> countryCodeProvider;

  public PersistenceModule_ProvidesDistanceResultCacheFactory(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public DistanceResultCache get() {
    return providesDistanceResultCache(module, appProvider.get(), countryCodeProvider.get());
  }

  /**
   * create matches the constructor; the static providesDistanceResultCache likewise lets a caller
   * get a cache without a factory instance.
   */
  public static PersistenceModule_ProvidesDistanceResultCacheFactory create(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    return new PersistenceModule_ProvidesDistanceResultCacheFactory(module, appProvider, countryCodeProvider);
  }

  public static DistanceResultCache providesDistanceResultCache(PersistenceModule instance, Application app, String countryCode) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.providesDistanceResultCache(app, countryCode));
  }
}
