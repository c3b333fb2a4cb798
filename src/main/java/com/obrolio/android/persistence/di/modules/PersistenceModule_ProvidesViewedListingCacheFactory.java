/*
 * Provides a ViewedListingCache for the graph: get reads the application and country code from
 * their providers, passes them to PersistenceModule.providesViewedListingCache and returns its
 * result after a null check.
 */
package com.obrolio.android.persistence.di.modules;

import android.app.Application;
import com.obrolio.android.persistence.ViewedListingCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ViewedListingCache through PersistenceModule.providesViewedListingCache, for the country code given.
 */
public final class PersistenceModule_ProvidesViewedListingCacheFactory implements Factory<ViewedListingCache> {
  private final PersistenceModule module;

  private final Provider<Application> appProvider;

  private final Provider<String> countryCodeProvider;

  /**
   * Only stores the module and the two providers; nothing is read or built until get.
   */
  public PersistenceModule_ProvidesViewedListingCacheFactory(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public ViewedListingCache get() {
    return providesViewedListingCache(module, appProvider.get(), countryCodeProvider.get());
  }

  /**
   * A static way to build the factory, taking the same three arguments as the constructor.
   */
  public static PersistenceModule_ProvidesViewedListingCacheFactory create(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    return new PersistenceModule_ProvidesViewedListingCacheFactory(module, appProvider, countryCodeProvider);
  }

  public static ViewedListingCache providesViewedListingCache(PersistenceModule instance, Application app, String countryCode) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesViewedListingCache(app, countryCode));
  }
}
