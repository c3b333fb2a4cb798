/*
 * Provides FilterReferenceDataApi using the same three inputs as the filter config binding: a
 * MockApiFactory, an AssetManager and a country code. Each get call resolves them in that order
 * and passes them to NetworkModule.providesFilterReferenceDataApi. Because both filter bindings
 * take identical input types, changing what either provider returns affects both APIs.
 */
package com.obrolio.android.network.di.modules;

import android.content.res.AssetManager;

import com.obrolio.android.network.MockApiFactory;
import com.obrolio.android.network.api.FilterReferenceDataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesFilterReferenceDataApiFactory implements Factory<FilterReferenceDataApi> {
  private final NetworkModule module;

  private final Provider<MockApiFactory> apiFactoryProvider;

  private final Provider<AssetManager> assetManagerProvider;

  /**
   * The country code is forwarded as is. Any empty-string or formatting rule is left to the module
   * method that receives it.
   */
  private final Provider<String> countryCodeProvider;

  public NetworkModule_ProvidesFilterReferenceDataApiFactory(NetworkModule module,
      Provider<MockApiFactory> apiFactoryProvider, Provider<AssetManager> assetManagerProvider,
      Provider<String> countryCodeProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public FilterReferenceDataApi get() {
    // Argument order matches the static method's parameters, and Java resolves the providers in
    // this left-to-right order.
    return providesFilterReferenceDataApi(module, apiFactoryProvider.get(), assetManagerProvider.get(), countryCodeProvider.get());
  }

  public static NetworkModule_ProvidesFilterReferenceDataApiFactory create(NetworkModule module,
      Provider<MockApiFactory> apiFactoryProvider, Provider<AssetManager> assetManagerProvider,
      Provider<String> countryCodeProvider) {
    return new NetworkModule_ProvidesFilterReferenceDataApiFactory(module, apiFactoryProvider, assetManagerProvider, countryCodeProvider);
  }

  public static FilterReferenceDataApi providesFilterReferenceDataApi(NetworkModule instance,
      MockApiFactory apiFactory, AssetManager assetManager, String countryCode) {
    // A null FilterReferenceDataApi from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesFilterReferenceDataApi(apiFactory, assetManager, countryCode));
  }
}
