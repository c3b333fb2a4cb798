/*
 * Supplies AgentApi by delegating to NetworkModule.providesAgentApi and passing it an ApiFactory
 * resolved from the provider on each get call. The static providesAgentApi can be called with an
 * already built ApiFactory to bypass the provider, and it keeps the same null check.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.ApiFactory;
import com.obrolio.android.network.api.AgentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesAgentApiFactory implements Factory<AgentApi> {
  private final NetworkModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkModule_ProvidesAgentApiFactory(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public AgentApi get() {
    return providesAgentApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvidesAgentApiFactory create(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvidesAgentApiFactory(module, apiFactoryProvider);
  }

  public static AgentApi providesAgentApi(NetworkModule instance, ApiFactory apiFactory) {
    // A null result from the module is turned into an immediate NullPointerException here instead
    // of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAgentApi(apiFactory));
  }
}
