/*
 * Produces the ListingFeedbackDatabase by forwarding the application and a country code to
 * PersistenceModule.providesListingFeedbackDatabase. The factory keeps no database itself, so each
 * get asks the module again and returns what it gives.
 */
package com.obrolio.android.persistence.di.modules;

import android.app.Application;
import com.obrolio.android.persistence.ListingFeedbackDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ListingFeedbackDatabase through PersistenceModule.providesListingFeedbackDatabase, for the country code given.
 */
public final class PersistenceModule_ProvidesListingFeedbackDatabaseFactory implements Factory<ListingFeedbackDatabase> {
  /**
   * The module instance does the building; this factory only gathers its arguments.
   */
  private final PersistenceModule module;

  private final Provider<Application> appProvider;

  private final Provider<String> countryCodeProvider;

  public PersistenceModule_ProvidesListingFeedbackDatabaseFactory(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public ListingFeedbackDatabase get() {
    // Both providers are queried in argument order, application first, before the module is
    // called.
    return providesListingFeedbackDatabase(module, appProvider.get(), countryCodeProvider.get());
  }

  public static PersistenceModule_ProvidesListingFeedbackDatabaseFactory create(PersistenceModule module, Provider<Application> appProvider, Provider<String> countryCodeProvider) {
    return new PersistenceModule_ProvidesListingFeedbackDatabaseFactory(module, appProvider, countryCodeProvider);
  }

  public static ListingFeedbackDatabase providesListingFeedbackDatabase(PersistenceModule instance, Application app, String countryCode) {
    // The module's result is checked for null, and a null throws instead of being passed on as a
    // database.
    return Preconditions.checkNotNullFromProvides(instance.providesListingFeedbackDatabase(app, countryCode));
  }
}
