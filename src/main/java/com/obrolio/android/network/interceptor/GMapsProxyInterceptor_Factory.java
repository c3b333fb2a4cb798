/*
 * Dagger factory holding an ApiConfiguration provider; get() resolves it and passes it to
 * newInstance, which builds the interceptor that sets the Referer header.
 */
package com.obrolio.android.network.interceptor;

import com.obrolio.android.network.ApiConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a GMapsProxyInterceptor from the API configuration; each get() makes a new one.
 */
public final class GMapsProxyInterceptor_Factory implements Factory<GMapsProxyInterceptor> {
  private final Provider<ApiConfiguration> configurationProvider;

  public GMapsProxyInterceptor_Factory(Provider<ApiConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public GMapsProxyInterceptor get() {
    // The configuration is resolved when the interceptor is built, and the interceptor reads its
    // referer from that object on each request.
    return newInstance(configurationProvider.get());
  }

  public static GMapsProxyInterceptor_Factory create(Provider<ApiConfiguration> configurationProvider) {
    return new GMapsProxyInterceptor_Factory(configurationProvider);
  }

  public static GMapsProxyInterceptor newInstance(ApiConfiguration configuration) {
    return new GMapsProxyInterceptor(configuration);
  }
}
