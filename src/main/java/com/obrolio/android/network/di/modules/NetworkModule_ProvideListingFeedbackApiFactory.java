/*
 * Exposes ListingFeedbackApi to Dagger by calling NetworkModule.provideListingFeedbackApi with an
 * ApiFactory taken from the held provider. The module is stored directly rather than through a
 * provider, so the same module object serves every call while the ApiFactory is re-requested each
 * time.
 */
package com.obrolio.android.network.di.modules;

import com.obrolio.android.network.ApiFactory;
import com.obrolio.android.network.api.ListingFeedbackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideListingFeedbackApiFactory implements Factory<ListingFeedbackApi> {
  private final NetworkModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkModule_ProvideListingFeedbackApiFactory(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ListingFeedbackApi get() {
    return provideListingFeedbackApi(module, apiFactoryProvider.get());
  }

  public static NetworkModule_ProvideListingFeedbackApiFactory create(NetworkModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkModule_ProvideListingFeedbackApiFactory(module, apiFactoryProvider);
  }

  public static ListingFeedbackApi provideListingFeedbackApi(NetworkModule instance,
      ApiFactory apiFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideListingFeedbackApi(apiFactory));
  }
}
