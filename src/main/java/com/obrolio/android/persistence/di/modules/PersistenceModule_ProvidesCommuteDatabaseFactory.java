/*
 * Builds a CommuteDatabase for the dependency graph by handing the current application and country
 * code to PersistenceModule.providesCommuteDatabase. Neither value is read when the factory is
 * made; both providers are asked on each get, so every call reaches the module again.
 */
package com.obrolio.android.persistence.di.modules;

import android.app.Application;
import com.obrolio.android.persistence.CommuteDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the CommuteDatabase through PersistenceModule.providesCommuteDatabase, for the country code given.
 */
public final class PersistenceModule_ProvidesCommuteDatabaseFactory implements Factory<CommuteDatabase> {
  private final PersistenceModule module;

  private final Provider<Application> appProvider;

  private final Provider<String> countryCodeProvider;

  public PersistenceModule_ProvidesCommuteDatabaseFactory(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  /**
   * A changed country code is picked up because the provider is read here, not stored as a value.
   */
  @Override
  public CommuteDatabase get() {
    return providesCommuteDatabase(module, appProvider.get(), countryCodeProvider.get());
  }

  public static PersistenceModule_ProvidesCommuteDatabaseFactory create(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    return new PersistenceModule_ProvidesCommuteDatabaseFactory(module, appProvider, countryCodeProvider);
  }

  public static CommuteDatabase providesCommuteDatabase(PersistenceModule instance, Application app, String countryCode) {
    // A null from the module throws NullPointerException here, so get never hands out a null
    // database.
    return Preconditions.checkNotNullFromProvides(instance.providesCommuteDatabase(app, countryCode));
  }
}
