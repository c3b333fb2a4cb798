/*
 * Dagger factory that assembles LoopaAnalytics by resolving four providers (coroutine contexts,
 * the database wrapper, the API and the date utilities) and passing them to
 * LoopaModule.providesLoopaAnalytics. Those providers may themselves be the other LoopaModule
 * factories, in which case one get() here runs each of those module methods in turn before this
 * one.
 */
package com.obrolio.android.loopaanalytics.di.modules;

import com.obrolio.android.loopaanalytics.LoopaAnalytics;
import com.obrolio.android.loopaanalytics.LoopaDatabaseWrapper;
import com.obrolio.android.loopaanalytics.api.LoopaAnalyticsApi;
import com.obrolio.android.loopaanalytics.CoroutineContexts;
import com.obrolio.android.loopaanalytics.DateUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LoopaAnalytics through LoopaModule.providesLoopaAnalytics.
 */
public final class LoopaModule_ProvidesLoopaAnalyticsFactory implements Factory<LoopaAnalytics> {
  private final LoopaModule module;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  private final Provider<LoopaDatabaseWrapper> databaseWrapperProvider;

  private final Provider<LoopaAnalyticsApi> apiProvider;

  private final Provider<DateUtils> utilsProvider;

  /**
   * All five references are stored as given; none is resolved until get().
   */
  public LoopaModule_ProvidesLoopaAnalyticsFactory(LoopaModule module, Provider<CoroutineContexts> coroutineContextsProvider, Provider<LoopaDatabaseWrapper> databaseWrapperProvider, Provider<LoopaAnalyticsApi> apiProvider, Provider<DateUtils> utilsProvider) {
    this.module = module;
    this.coroutineContextsProvider = coroutineContextsProvider;
    this.databaseWrapperProvider = databaseWrapperProvider;
    this.apiProvider = apiProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public LoopaAnalytics get() {
    // Resolves the providers in parameter order (contexts, wrapper, API, utilities) and runs the
    // module method again on every call, so sharing one LoopaAnalytics depends on scoping or on
    // the module.
    return providesLoopaAnalytics(module, coroutineContextsProvider.get(), databaseWrapperProvider.get(), apiProvider.get(), utilsProvider.get());
  }

  public static LoopaModule_ProvidesLoopaAnalyticsFactory create(LoopaModule module, Provider<CoroutineContexts> coroutineContextsProvider, Provider<LoopaDatabaseWrapper> databaseWrapperProvider, Provider<LoopaAnalyticsApi> apiProvider, Provider<DateUtils> utilsProvider) {
    return new LoopaModule_ProvidesLoopaAnalyticsFactory(module, coroutineContextsProvider, databaseWrapperProvider, apiProvider, utilsProvider);
  }

  public static LoopaAnalytics providesLoopaAnalytics(LoopaModule instance, CoroutineContexts coroutineContexts, LoopaDatabaseWrapper databaseWrapper, LoopaAnalyticsApi api, DateUtils utils) {
    // A null result from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesLoopaAnalytics(coroutineContexts, databaseWrapper, api, utils));
  }
}
