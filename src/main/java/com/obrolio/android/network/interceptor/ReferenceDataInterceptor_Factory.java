/*
 * Dagger factory holding an ApiConfiguration provider; get() resolves it and passes it to
 * newInstance, which builds the interceptor that adds the default query parameters.
 */
package com.obrolio.android.network.interceptor;

import com.obrolio.android.network.ApiConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a ReferenceDataInterceptor from the API configuration; each get() makes a new one.
 */
public final class ReferenceDataInterceptor_Factory implements Factory<ReferenceDataInterceptor> {
  private final Provider<ApiConfiguration> configurationProvider;

  public ReferenceDataInterceptor_Factory(Provider<ApiConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ReferenceDataInterceptor get() {
    // Each call resolves the provider and builds a separate interceptor.
    return newInstance(configurationProvider.get());
  }

  public static ReferenceDataInterceptor_Factory create(Provider<ApiConfiguration> configurationProvider) {
    return new ReferenceDataInterceptor_Factory(configurationProvider);
  }

  /**
   * Builds the interceptor from a configuration already in hand, and get() relies on it too.
   */
  public static ReferenceDataInterceptor newInstance(ApiConfiguration configuration) {
    return new ReferenceDataInterceptor(configuration);
  }
}
