/*
 * Supplies a WorldPoiApi from NetworkModule.providesWorldPoiApi, which receives a MockApiFactory
 * and an AssetManager taken from the providers given at construction. It takes the same inputs as
 * the district/state factory and differs only in the module method it calls and the type it
 * returns.
 */
package com.obrolio.android.network.di.modules;

import android.content.res.AssetManager;

import com.obrolio.android.network.MockApiFactory;
import com.obrolio.android.network.api.WorldPoiApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesWorldPoiApiFactory implements Factory<WorldPoiApi> {
  private final NetworkModule module;

  private final Provider<MockApiFactory> apiFactoryProvider;

  private final Provider<AssetManager> assetManagerProvider;

  public NetworkModule_ProvidesWorldPoiApiFactory(NetworkModule module,
      Provider<MockApiFactory> apiFactoryProvider,
      Provider<AssetManager> assetManagerProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
    this.assetManagerProvider = assetManagerProvider;
  }

  @Override
  public WorldPoiApi get() {
    // Following Java's left-to-right argument order, the MockApiFactory provider runs before the
    // AssetManager provider on every call.
    return providesWorldPoiApi(module, apiFactoryProvider.get(), assetManagerProvider.get());
  }

  public static NetworkModule_ProvidesWorldPoiApiFactory create(NetworkModule module,
      Provider<MockApiFactory> apiFactoryProvider,
      Provider<AssetManager> assetManagerProvider) {
    return new NetworkModule_ProvidesWorldPoiApiFactory(module, apiFactoryProvider, assetManagerProvider);
  }

  public static WorldPoiApi providesWorldPoiApi(NetworkModule instance, MockApiFactory apiFactory,
      AssetManager assetManager) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesWorldPoiApi(apiFactory, assetManager));
  }
}
