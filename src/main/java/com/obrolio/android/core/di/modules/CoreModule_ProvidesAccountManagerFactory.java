/*
 * Supplies the Android AccountManager to the graph by taking the Application from its provider and
 * delegating to CoreModule.providesAccountManager.
 */
package com.obrolio.android.core.di.modules;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidesAccountManagerFactory implements Factory<AccountManager> {
  private final Provider<Application> appProvider;

  public CoreModule_ProvidesAccountManagerFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public AccountManager get() {
    return providesAccountManager(appProvider.get());
  }

  public static CoreModule_ProvidesAccountManagerFactory create(
      Provider<Application> appProvider) {
    return new CoreModule_ProvidesAccountManagerFactory(appProvider);
  }

  public static AccountManager providesAccountManager(Application app) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing AccountManager therefore fails here, not later inside a consumer.
    return Preconditions.checkNotNullFromProvides(CoreModule.providesAccountManager(app));
  }
}
