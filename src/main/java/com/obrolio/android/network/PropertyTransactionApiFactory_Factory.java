/*
 * Creates PropertyTransactionApiFactory instances from four providers: configuration, Gson, Cache
 * and a DefaultParamsInterceptor. create only stores the providers. get resolves them in that
 * order and hands the results to newInstance, which calls the constructor directly. This path
 * receives the default-params interceptor, but unlike ApiFactory it gets no access-token
 * authenticator or access-token interceptor.
 */
package com.obrolio.android.network;

import com.google.gson.Gson;
import com.obrolio.android.network.interceptor.DefaultParamsInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class PropertyTransactionApiFactory_Factory implements Factory<PropertyTransactionApiFactory> {
  private final Provider<ApiConfiguration> apiConfigurationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * The only interceptor this factory's constructor receives, and the same type that
   * ApiFactory_Factory also passes on.
   */
  private final Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider;

  public PropertyTransactionApiFactory_Factory(Provider<ApiConfiguration> apiConfigurationProvider,
      Provider<Gson> gsonProvider, Provider<Cache> cacheProvider,
      Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider) {
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
    this.defaultParamsInterceptorProvider = defaultParamsInterceptorProvider;
  }

  @Override
  public PropertyTransactionApiFactory get() {
    // Every get call builds a new object from whatever the providers return at that moment. A
    // provider that hands out different instances over time therefore yields differently wired
    // factories.
    return newInstance(apiConfigurationProvider.get(), gsonProvider.get(), cacheProvider.get(), defaultParamsInterceptorProvider.get());
  }

  public static PropertyTransactionApiFactory_Factory create(
      Provider<ApiConfiguration> apiConfigurationProvider, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider,
      Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider) {
    return new PropertyTransactionApiFactory_Factory(apiConfigurationProvider, gsonProvider, cacheProvider, defaultParamsInterceptorProvider);
  }

  public static PropertyTransactionApiFactory newInstance(ApiConfiguration apiConfiguration,
      Gson gson, Cache cache, DefaultParamsInterceptor defaultParamsInterceptor) {
    return new PropertyTransactionApiFactory(apiConfiguration, gson, cache, defaultParamsInterceptor);
  }
}
