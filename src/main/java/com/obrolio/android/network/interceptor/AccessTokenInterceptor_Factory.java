/*
 * Dagger factory for AccessTokenInterceptor holding providers for the API configuration and the
 * authorisation data source; get() resolves both, configuration first, and passes them to
 * newInstance.
 */
package com.obrolio.android.network.interceptor;

import com.obrolio.android.core.data.authorisation.AuthorisationDataSource;
import com.obrolio.android.network.ApiConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an AccessTokenInterceptor from the API configuration and the user's authorisation; each get() makes a new one.
 */
public final class AccessTokenInterceptor_Factory implements Factory<AccessTokenInterceptor> {
  private final Provider<ApiConfiguration> configurationProvider;

  /**
   * The interceptor reads the access token from this source on each request, so the instance
   * injected here decides which user's token is sent.
   */
  private final Provider<AuthorisationDataSource> authorisationProvider;

  public AccessTokenInterceptor_Factory(Provider<ApiConfiguration> configurationProvider, Provider<AuthorisationDataSource> authorisationProvider) {
    this.configurationProvider = configurationProvider;
    this.authorisationProvider = authorisationProvider;
  }

  @Override
  public AccessTokenInterceptor get() {
    return newInstance(configurationProvider.get(), authorisationProvider.get());
  }

  public static AccessTokenInterceptor_Factory create(Provider<ApiConfiguration> configurationProvider, Provider<AuthorisationDataSource> authorisationProvider) {
    return new AccessTokenInterceptor_Factory(configurationProvider, authorisationProvider);
  }

  /**
   * Arguments follow the interceptor's constructor order: configuration, then authorisation.
   */
  public static AccessTokenInterceptor newInstance(ApiConfiguration configuration, AuthorisationDataSource authorisation) {
    return new AccessTokenInterceptor(configuration, authorisation);
  }
}
