/*
 * Builds CommuteNearbyViewModel instances for Dagger from four providers: the commute list,
 * commute distance list and directions use cases, plus the coroutine contexts. The factory stores
 * only providers, so none of them is resolved until get() runs. At that point get() asks each one
 * for a value and newInstance passes the four results, in fixed order, to the view model
 * constructor.
 */
package com.obrolio.android.apps.features.commute;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommuteNearbyViewModel_Factory implements Factory<CommuteNearbyViewModel> {
  /**
   * All four provider fields are final and set once in the constructor, so the factory can be
   * reused for many get() calls.
   */
  private final Provider<GetCommuteListUseCase> getCommuteListProvider;

  private final Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListProvider;

  private final Provider<GetDirectionsUseCase> getDirectionsProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public CommuteNearbyViewModel_Factory(Provider<GetCommuteListUseCase> getCommuteListProvider,
      Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListProvider,
      Provider<GetDirectionsUseCase> getDirectionsProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.getCommuteListProvider = getCommuteListProvider;
    this.getCommuteDistanceListProvider = getCommuteDistanceListProvider;
    this.getDirectionsProvider = getDirectionsProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public CommuteNearbyViewModel get() {
    // Arguments are evaluated left to right, so the list provider is queried first and the
    // contexts provider last; an exception from any of them stops construction before the view
    // model exists.
    return newInstance(getCommuteListProvider.get(), getCommuteDistanceListProvider.get(), getDirectionsProvider.get(), coroutineContextsProvider.get());
  }

  public static CommuteNearbyViewModel_Factory create(
      Provider<GetCommuteListUseCase> getCommuteListProvider,
      Provider<GetCommuteDistanceListUseCase> getCommuteDistanceListProvider,
      Provider<GetDirectionsUseCase> getDirectionsProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new CommuteNearbyViewModel_Factory(getCommuteListProvider, getCommuteDistanceListProvider, getDirectionsProvider, coroutineContextsProvider);
  }

  /**
   * The order list, distance list, directions, contexts must match the view model constructor;
   * each parameter has a distinct type, so misordering fails to compile.
   */
  public static CommuteNearbyViewModel newInstance(GetCommuteListUseCase getCommuteList,
      GetCommuteDistanceListUseCase getCommuteDistanceList, GetDirectionsUseCase getDirections,
      CoroutineContexts coroutineContexts) {
    return new CommuteNearbyViewModel(getCommuteList, getCommuteDistanceList, getDirections, coroutineContexts);
  }
}
