/*
 * Builds ApiFactory objects for Dagger by taking one value from each of six held providers and
 * passing them to the ApiFactory constructor. create only stores the providers and resolves none
 * of them. Resolution happens in get, and each get call asks every provider again and constructs a
 * fresh ApiFactory. newInstance lets a caller that already holds the six dependencies skip the
 * providers and call the constructor directly.
 */
package com.obrolio.android.network;

import com.google.gson.Gson;
import com.obrolio.android.network.authenticator.AccessTokenAuthenticator;
import com.obrolio.android.network.interceptor.AccessTokenInterceptor;
import com.obrolio.android.network.interceptor.DefaultParamsInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class ApiFactory_Factory implements Factory<ApiFactory> {
  private final Provider<ApiConfiguration> configurationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Cache> cacheProvider;

  /**
   * The authenticator and the two interceptors are what set this factory apart from
   * BaseApiFactory_Factory, which passes only configuration, Gson and a Cache.
   */
  private final Provider<AccessTokenAuthenticator> authenticatorProvider;

  private final Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider;

  private final Provider<AccessTokenInterceptor> accessTokenInterceptorProvider;

  public ApiFactory_Factory(Provider<ApiConfiguration> configurationProvider,
      Provider<Gson> gsonProvider, Provider<Cache> cacheProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider,
      Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider) {
    this.configurationProvider = configurationProvider;
    this.gsonProvider = gsonProvider;
    this.cacheProvider = cacheProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.defaultParamsInterceptorProvider = defaultParamsInterceptorProvider;
    this.accessTokenInterceptorProvider = accessTokenInterceptorProvider;
  }

  @Override
  public ApiFactory get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one
    // throws while building its value, the providers after it are never called and no ApiFactory
    // is created.
    return newInstance(configurationProvider.get(), gsonProvider.get(), cacheProvider.get(), authenticatorProvider.get(), defaultParamsInterceptorProvider.get(), accessTokenInterceptorProvider.get());
  }

  public static ApiFactory_Factory create(Provider<ApiConfiguration> configurationProvider,
      Provider<Gson> gsonProvider, Provider<Cache> cacheProvider,
      Provider<AccessTokenAuthenticator> authenticatorProvider,
      Provider<DefaultParamsInterceptor> defaultParamsInterceptorProvider,
      Provider<AccessTokenInterceptor> accessTokenInterceptorProvider) {
    return new ApiFactory_Factory(configurationProvider, gsonProvider, cacheProvider, authenticatorProvider, defaultParamsInterceptorProvider, accessTokenInterceptorProvider);
  }

  public static ApiFactory newInstance(ApiConfiguration configuration, Gson gson, Cache cache,
      AccessTokenAuthenticator authenticator, DefaultParamsInterceptor defaultParamsInterceptor,
      AccessTokenInterceptor accessTokenInterceptor) {
    // Returns a new object on every call, since this class holds no ApiFactory of its own to
    // reuse.
    return new ApiFactory(configuration, gson, cache, authenticator, defaultParamsInterceptor, accessTokenInterceptor);
  }
}
