/*
 * Produces AuthorisationLocalDataSource objects that combine an AccountHandler and a
 * SessionHandler. get() resolves both from providers, account handler first, and passes them to
 * newInstance.
 */
package com.obrolio.android.core.data.authorisation.local;

import com.obrolio.android.core.AccountHandler;
import com.obrolio.android.core.SessionHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorisationLocalDataSource_Factory implements Factory<AuthorisationLocalDataSource> {
  private final Provider<AccountHandler> accountHandlerProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  /**
   * Providers are held instead of values, so each dependency is resolved only when get() is
   * called, and again on every call. Whether the same handler comes back depends on how each
   * provider is scoped.
   */
  public AuthorisationLocalDataSource_Factory(Provider<AccountHandler> accountHandlerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    this.accountHandlerProvider = accountHandlerProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
  }

  @Override
  public AuthorisationLocalDataSource get() {
    return newInstance(accountHandlerProvider.get(), sessionHandlerProvider.get());
  }

  public static AuthorisationLocalDataSource_Factory create(
      Provider<AccountHandler> accountHandlerProvider,
      Provider<SessionHandler> sessionHandlerProvider) {
    return new AuthorisationLocalDataSource_Factory(accountHandlerProvider, sessionHandlerProvider);
  }

  public static AuthorisationLocalDataSource newInstance(AccountHandler accountHandler,
      SessionHandler sessionHandler) {
    return new AuthorisationLocalDataSource(accountHandler, sessionHandler);
  }
}
