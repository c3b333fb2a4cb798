/*
 * Supplies a ReferenceDataApi by giving a BaseApiFactory and a ReferenceDataInterceptor to
 * NetworkModule.providesReferenceDataApi. Both dependencies are stored as providers and resolved
 * in parameter order whenever get() is called.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.BaseApiFactory;
import com.obrolio.android.network.api.ReferenceDataApi;
import com.obrolio.android.network.interceptor.ReferenceDataInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesReferenceDataApiFactory implements Factory<ReferenceDataApi> {
  private final NetworkModule module;

  private final Provider<BaseApiFactory> apiFactoryProvider;

  private final Provider<ReferenceDataInterceptor> interceptorProvider;

  public NetworkModule_ProvidesReferenceDataApiFactory(NetworkModule module,
      Provider<BaseApiFactory> apiFactoryProvider,
      Provider<ReferenceDataInterceptor> interceptorProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ReferenceDataApi get() {
    // The API factory and interceptor come straight from their providers on every call. How the
    // two are combined is left to the module method, which receives both along with the module
    // instance.
    return providesReferenceDataApi(module, apiFactoryProvider.get(), interceptorProvider.get());
  }

  public static NetworkModule_ProvidesReferenceDataApiFactory create(NetworkModule module,
      Provider<BaseApiFactory> apiFactoryProvider,
      Provider<ReferenceDataInterceptor> interceptorProvider) {
    return new NetworkModule_ProvidesReferenceDataApiFactory(module, apiFactoryProvider, interceptorProvider);
  }

  public static ReferenceDataApi providesReferenceDataApi(NetworkModule instance,
      BaseApiFactory apiFactory, ReferenceDataInterceptor interceptor) {
    // Throws NullPointerException when the module method returns null; otherwise the value passes
    // through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesReferenceDataApi(apiFactory, interceptor));
  }
}
