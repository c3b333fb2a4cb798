/*
 * Dagger factory holding an ApiConfiguration provider; get() resolves it and passes it to
 * newInstance, which calls the interceptor's constructor.
 */
package com.obrolio.android.network.interceptor;

import com.obrolio.android.network.ApiConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DefaultParamsInterceptor from the API configuration; each get() makes a new one.
 */
public final class DefaultParamsInterceptor_Factory implements Factory<DefaultParamsInterceptor> {
  /**
   * Resolved on every get(), so each interceptor gets whatever configuration the provider returns
   * at that moment.
   */
  private final Provider<ApiConfiguration> configurationProvider;

  public DefaultParamsInterceptor_Factory(Provider<ApiConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DefaultParamsInterceptor get() {
    return newInstance(configurationProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static DefaultParamsInterceptor_Factory create(Provider<ApiConfiguration> configurationProvider) {
    return new DefaultParamsInterceptor_Factory(configurationProvider);
  }

  public static DefaultParamsInterceptor newInstance(ApiConfiguration configuration) {
    return new DefaultParamsInterceptor(configuration);
  }
}
