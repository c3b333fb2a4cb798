/*
 * Supplies a MalaysiaDistrictStateApi from NetworkModule.providesMYDistrictStateApi, passing it a
 * MockApiFactory and an AssetManager resolved from the two providers stored at construction.
 * Nothing is resolved until get() runs, and callers that already hold both values can call the
 * static method directly.
 */
package com.obrolio.android.network.di.modules;

import android.content.res.AssetManager;

import com.obrolio.android.network.MockApiFactory;
import com.obrolio.android.network.api.MalaysiaDistrictStateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesMYDistrictStateApiFactory implements Factory<MalaysiaDistrictStateApi> {
  private final NetworkModule module;

  private final Provider<MockApiFactory> apiFactoryProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public NetworkModule_ProvidesMYDistrictStateApiFactory(NetworkModule module,
      Provider<MockApiFactory> apiFactoryProvider,
      Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public MalaysiaDistrictStateApi get() {
    // Java evaluates arguments left to right, so the MockApiFactory provider is asked before the
    // AssetManager provider, and every get() call repeats both lookups.
    return providesMYDistrictStateApi(module, apiFactoryProvider.get(), assetManagerProvider.get());
  }

  public static NetworkModule_ProvidesMYDistrictStateApiFactory create(NetworkModule module,
      Provider<MockApiFactory> apiFactoryProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new NetworkModule_ProvidesMYDistrictStateApiFactory(module, apiFactoryProvider, assetManagerProvider);
  }

  public static MalaysiaDistrictStateApi providesMYDistrictStateApi(NetworkModule instance,
      MockApiFactory apiFactory, AssetManager assetManager) {
    // A null return from the module method raises NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesMYDistrictStateApi(apiFactory, assetManager));
  }
}
