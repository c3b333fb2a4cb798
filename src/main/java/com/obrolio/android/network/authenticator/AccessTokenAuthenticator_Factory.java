/*
 * Creates AccessTokenAuthenticator instances for Dagger, each wrapping an AuthorisationDataSource
 * taken from the held provider. get defers to newInstance, so the provider is asked for a data
 * source only when an authenticator is actually requested, and each request yields a new
 * authenticator.
 */
package com.obrolio.android.network.authenticator;

import com.obrolio.android.core.data.authorisation.AuthorisationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenAuthenticator_Factory implements Factory<AccessTokenAuthenticator> {
  private final Provider<AuthorisationDataSource> dataSourceProvider;

  public AccessTokenAuthenticator_Factory(Provider<AuthorisationDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AccessTokenAuthenticator get() {
    return newInstance(dataSourceProvider.get());
  }

  public static AccessTokenAuthenticator_Factory create(
      Provider<AuthorisationDataSource> dataSourceProvider) {
    return new AccessTokenAuthenticator_Factory(dataSourceProvider);
  }

  public static AccessTokenAuthenticator newInstance(AuthorisationDataSource dataSource) {
    return new AccessTokenAuthenticator(dataSource);
  }
}
