/*
 * Creates AuthorisationRemoteDataSource objects around an AuthorisationApi. get() asks the single
 * held provider for the API each time and wraps it through newInstance.
 */
package com.obrolio.android.core.data.authorisation.remote;

import com.obrolio.android.network.api.AuthorisationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorisationRemoteDataSource_Factory implements Factory<AuthorisationRemoteDataSource> {
  private final Provider<AuthorisationApi> apiProvider;

  public AuthorisationRemoteDataSource_Factory(Provider<AuthorisationApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthorisationRemoteDataSource get() {
    return newInstance(apiProvider.get());
  }

  /**
   * create just wraps the provider, so no API object is requested until get() is first called.
   */
  public static AuthorisationRemoteDataSource_Factory create(
      Provider<AuthorisationApi> apiProvider) {
    return new AuthorisationRemoteDataSource_Factory(apiProvider);
  }

  public static AuthorisationRemoteDataSource newInstance(AuthorisationApi api) {
    return new AuthorisationRemoteDataSource(api);
  }
}
