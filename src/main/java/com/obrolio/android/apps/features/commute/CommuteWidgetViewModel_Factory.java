/*
 * Builds CommuteWidgetViewModel instances for Dagger from four providers: the commute list and
 * distance list use cases, the remove use case and the coroutine contexts. Each get() call
 * resolves all four and hands them to newInstance, which forwards them unchanged to the view model
 * constructor. Two of these providers have the same types as in the nearby view model factory, but
 * this class keeps its own references.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommuteWidgetViewModel_Factory implements Factory<CommuteWidgetViewModel> {
  private final Provider<GetCommuteListUseCase> getCommuteListProvider;

  private final Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListProvider;

  /**
   * The remove use case comes in here as the third dependency, in the slot that
   * CommuteNearbyViewModel_Factory uses for the directions provider.
   */
  private final Provider<CommuteRemoveUseCase> removeCommuteProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public CommuteWidgetViewModel_Factory(Provider<GetCommuteListUseCase> getCommuteListProvider,
      Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListProvider,
      Provider<CommuteRemoveUseCase> removeCommuteProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.getCommuteListProvider = getCommuteListProvider;
    this.getCommuteDistanceListProvider = getCommuteDistanceListProvider;
    this.removeCommuteProvider = removeCommuteProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public CommuteWidgetViewModel get() {
    // The providers are read in parameter order, list first and contexts last, and a fresh view
    // model is returned every time.
    return newInstance(getCommuteListProvider.get(), getCommuteDistanceListProvider.get(), removeCommuteProvider.get(), coroutineContextsProvider.get());
  }

  public static CommuteWidgetViewModel_Factory create(
      Provider<GetCommuteListUseCase> getCommuteListProvider,
      Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListProvider,
      Provider<CommuteRemoveUseCase> removeCommuteProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new CommuteWidgetViewModel_Factory(getCommuteListProvider, getCommuteDistanceListProvider, removeCommuteProvider, coroutineContextsProvider);
  }

  /**
   * The parameter order must match the CommuteWidgetViewModel constructor; all four types differ,
   * so swapped arguments are rejected by the compiler.
   */
  public static CommuteWidgetViewModel newInstance(GetCommuteListUseCase getCommuteList,
      GetCommuteDistanceListUseCase getCommuteDistanceList, CommuteRemoveUseCase removeCommute,
      CoroutineContexts coroutineContexts) {
    return new CommuteWidgetViewModel(getCommuteList, getCommuteDistanceList, removeCommute, coroutineContexts);
  }
}
