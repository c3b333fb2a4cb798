/*
 * Builds CommuteAddViewModel instances for Dagger from providers of two commute use cases and the
 * coroutine contexts. get() resolves each provider once per call and passes the values to
 * newInstance, which calls the view model constructor with add, list and contexts in that order.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommuteAddViewModel_Factory implements Factory<CommuteAddViewModel> {
  private final Provider<AddCommuteUseCase> addCommuteProvider;

  private final Provider<GetCommuteListUseCase> getCommuteListProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public CommuteAddViewModel_Factory(Provider<AddCommuteUseCase> addCommuteProvider,
      Provider<GetCommuteListUseCase> getCommuteListProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.addCommuteProvider = addCommuteProvider;
    this.getCommuteListProvider = getCommuteListProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public CommuteAddViewModel get() {
    // The providers are queried in argument order, add first and contexts last; each call yields a
    // new view model.
    return newInstance(addCommuteProvider.get(), getCommuteListProvider.get(), coroutineContextsProvider.get());
  }

  public static CommuteAddViewModel_Factory create(Provider<AddCommuteUseCase> addCommuteProvider,
      Provider<GetCommuteListUseCase> getCommuteListProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new CommuteAddViewModel_Factory(addCommuteProvider, getCommuteListProvider, coroutineContextsProvider);
  }

  /**
   * Used directly when the dependencies are already at hand. AddCommuteUseCase and
   * GetCommuteListUseCase are distinct types, so a wrong order does not compile.
   */
  public static CommuteAddViewModel newInstance(AddCommuteUseCase addCommute,
      GetCommuteListUseCase getCommuteList, CoroutineContexts coroutineContexts) {
    return new CommuteAddViewModel(addCommute, getCommuteList, coroutineContexts);
  }
}
