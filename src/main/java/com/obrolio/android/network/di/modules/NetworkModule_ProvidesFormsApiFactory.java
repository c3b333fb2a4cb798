/*
 * Supplies FormsApi by passing a BaseApiFactory to NetworkModule.providesFormsApi. Like the
 * authorisation API, it is built from BaseApiFactory rather than ApiFactory, and BaseApiFactory's
 * constructor takes no authenticator or interceptors.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.BaseApiFactory;
import com.obrolio.android.network.api.FormsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFormsApiFactory implements Factory<FormsApi> {
  private final NetworkModule module;

  private final Provider<BaseApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesFormsApiFactory(NetworkModule module,
      Provider<BaseApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public FormsApi get() {
    return providesFormsApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesFormsApiFactory create(NetworkModule module,
      Provider<BaseApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesFormsApiFactory(module, apiFactoryProvider);
  }

  public static FormsApi providesFormsApi(NetworkModule instance, BaseApiFactory apiFactory) {
    // A null FormsApi from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesFormsApi(apiFactory));
  }
}
