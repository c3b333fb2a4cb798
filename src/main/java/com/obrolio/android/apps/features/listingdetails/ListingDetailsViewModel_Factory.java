/*
 * Builds ListingDetailsViewModel objects for Dagger from a ListingDetailsUseCase provider and a
 * CoroutineContexts provider. get() resolves both on every call and returns a new view model.
 * Whether the use case is shared therefore depends entirely on what its provider returns.
 */
package com.obrolio.android.apps.features.listingdetails;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingDetailsViewModel_Factory implements Factory<ListingDetailsViewModel> {
  private final Provider<ListingDetailsUseCase> useCaseProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public ListingDetailsViewModel_Factory(Provider<ListingDetailsUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public ListingDetailsViewModel get() {
    return newInstance(useCaseProvider.get(), coroutineContextsProvider.get());
  }

  /**
   * Only wraps the providers and looks up no dependency here. A null provider therefore fails
   * later, with a NullPointerException inside get().
   */
  public static ListingDetailsViewModel_Factory create(Provider<ListingDetailsUseCase> useCaseProvider, Provider<CoroutineContexts> coroutineContextsProvider) {
    return new ListingDetailsViewModel_Factory(useCaseProvider, coroutineContextsProvider);
  }

  public static ListingDetailsViewModel newInstance(ListingDetailsUseCase useCase, CoroutineContexts coroutineContexts) {
    return new ListingDetailsViewModel(useCase, coroutineContexts);
  }
}
