/*
 * Supplies a GMapsProxyApiFactory by delegating to NetworkModule.providesGMapsProxyApiFactory. The
 * constructor or create stores four providers, one each for the configuration, Gson, cache and
 * interceptor. Every get() call resolves all four again in parameter order and hands the values,
 * with the module, to the static method, which rejects a null result.
 */
package com.obrolio.android.network.di.modules;

import com.google.gson.Gson;
import com.obrolio.android.network.ApiConfiguration;
import com.obrolio.android.network.GMapsProxyApiFactory;
import com.obrolio.android.network.interceptor.GMapsProxyInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvidesGMapsProxyApiFactoryFactory implements Factory<GMapsProxyApiFactory> {
  private final NetworkModule module;

  private final Provider<ApiConfiguration> apiConfigurationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<GMapsProxyInterceptor> gMapsProxyInterceptorProvider;

  public NetworkModule_ProvidesGMapsProxyApiFactoryFactory(NetworkModule module,
      Provider<ApiConfiguration> apiConfigurationProvider, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider,
      Provider<GMapsProxyInterceptor> gMapsProxyInterceptorProvider) {
    this.module = module;
    this.apiConfigurationProvider = apiConfigurationProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
    this.gMapsProxyInterceptorProvider = gMapsProxyInterceptorProvider;
  }

  @Override
  public GMapsProxyApiFactory get() {
    // Every provider is asked again on each call, so whether the configuration, Gson, cache and
    // interceptor are shared or fresh depends on how those providers are bound, not on this class.
    return providesGMapsProxyApiFactory(module, apiConfigurationProvider.get(), gsonProvider.get(), cacheProvider.get(), gMapsProxyInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesGMapsProxyApiFactoryFactory create(NetworkModule module,
      Provider<ApiConfiguration> apiConfigurationProvider, Provider<Gson> gsonProvider,
      Provider<Cache> cacheProvider,
      Provider<GMapsProxyInterceptor> gMapsProxyInterceptorProvider) {
    // create only wraps the constructor, and the fields hold provider references rather than
    // values, so nothing is resolved until get() runs.
    return new NetworkModule_ProvidesGMapsProxyApiFactoryFactory(module, apiConfigurationProvider, gsonProvider, cacheProvider, gMapsProxyInterceptorProvider);
  }

  public static GMapsProxyApiFactory providesGMapsProxyApiFactory(NetworkModule instance,
      ApiConfiguration apiConfiguration, Gson gson, Cache networkCache,
      GMapsProxyInterceptor gMapsProxyInterceptor) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providesGMapsProxyApiFactory(apiConfiguration, gson, networkCache, gMapsProxyInterceptor));
  }
}
