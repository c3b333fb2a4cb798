/*
 * Creates a StoryDatabase by calling PersistenceModule.providesStoryDatabase with the application
 * and country code taken from its providers at call time.
 */
package com.obrolio.android.persistence.di.modules;

import android.app.Application;
import com.obrolio.android.persistence.StoryDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the StoryDatabase through PersistenceModule.providesStoryDatabase, for the country code given.
 */
public final class PersistenceModule_ProvidesStoryDatabaseFactory implements Factory<StoryDatabase> {
  private final PersistenceModule module;

  private final Provider<Application> appProvider;

  /**
   * The country code arrives as a Provider, so its value can differ between get calls.
   */
  private final Provider<String> countryCodeProvider;

  public PersistenceModule_ProvidesStoryDatabaseFactory(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public StoryDatabase get() {
    // Each get goes through the static method below, which makes the module call and the null
    // check.
    return providesStoryDatabase(module, appProvider.get(), countryCodeProvider.get());
  }

  public static PersistenceModule_ProvidesStoryDatabaseFactory create(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    return new PersistenceModule_ProvidesStoryDatabaseFactory(module, appProvider, countryCodeProvider);
  }

  public static StoryDatabase providesStoryDatabase(PersistenceModule instance, Application app, String countryCode) {
    // If the module returns null, NullPointerException is thrown instead of returning a null
    // StoryDatabase.
    return Preconditions.checkNotNullFromProvides(instance.providesStoryDatabase(app, countryCode));
  }
}
