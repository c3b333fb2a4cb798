/*
 * Supplies a ResetPasswordApi by passing the BaseApiFactory from its provider to
 * NetworkModule.providesResetPasswordApi. Unlike the listings, register and short-list factories,
 * which take an ApiFactory, this one depends on BaseApiFactory.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.BaseApiFactory;
import com.obrolio.android.network.api.ResetPasswordApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesResetPasswordApiFactory implements Factory<ResetPasswordApi> {
  private final NetworkModule module;

  private final Provider<BaseApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesResetPasswordApiFactory(NetworkModule module,
      Provider<BaseApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ResetPasswordApi get() {
    // The BaseApiFactory is resolved only here, at get() time; the constructor just stores the
    // provider.
    return providesResetPasswordApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesResetPasswordApiFactory create(NetworkModule module,
      Provider<BaseApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesResetPasswordApiFactory(module, apiFactoryProvider);
  }

  public static ResetPasswordApi providesResetPasswordApi(NetworkModule instance,
      BaseApiFactory apiFactory) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesResetPasswordApi(apiFactory));
  }
}
