/*
 * Provides FilterConfigApi from a MockApiFactory, an AssetManager and a country code string. All
 * three are resolved on each get call and handed to NetworkModule.providesFilterConfigApi. No
 * ApiFactory, BaseApiFactory or interceptor takes part here, so this API is wired apart from the
 * configured network factories in this package.
 */
package com.obrolio.android.network.di.modules;

import android.content.res.AssetManager;

import com.obrolio.android.network.MockApiFactory;
import com.obrolio.android.network.api.FilterConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFilterConfigApiFactory implements Factory<FilterConfigApi> {
  private final NetworkModule module;

  private final Provider<MockApiFactory> apiFactoryProvider;

  private final Provider<AssetManager> assetManagerProvider;

  /**
   * A plain String provider. This class does not inspect the value and passes whatever string the
   * provider returns to the module unchanged.
   */
  private final Provider<String> countryCodeProvider;

  public NetworkModule_ProvidesFilterConfigApiFactory(NetworkModule module,
      Provider<MockApiFactory> apiFactoryProvider, Provider<AssetManager> assetManagerProvider,
      Provider<String> countryCodeProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public FilterConfigApi get() {
    // Providers are asked left to right: api factory, then asset manager, then country code.
    return providesFilterConfigApi(module, apiFactoryProvider.get(), assetManagerProvider.get(), countryCodeProvider.get());
  }

  public static NetworkModule_ProvidesFilterConfigApiFactory create(NetworkModule module,
      Provider<MockApiFactory> apiFactoryProvider, Provider<AssetManager> assetManagerProvider,
      Provider<String> countryCodeProvider) {
    return new NetworkModule_ProvidesFilterConfigApiFactory(module, apiFactoryProvider, assetManagerProvider, countryCodeProvider);
  }

  public static FilterConfigApi providesFilterConfigApi(NetworkModule instance,
      MockApiFactory apiFactory, AssetManager assetManager, String countryCode) {
    // A null FilterConfigApi from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesFilterConfigApi(apiFactory, assetManager, countryCode));
  }
}
