/*
 * Dagger factory that builds the LoopaDatabaseWrapper by passing the Application from its provider
 * to LoopaModule.providesDatabaseWrapper. The module is held directly, and the Application only as
 * a provider resolved at each get().
 */
package com.obrolio.android.loopaanalytics.di.modules;

import android.app.Application;
import com.obrolio.android.loopaanalytics.LoopaDatabaseWrapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Loopa event queue through LoopaModule.providesDatabaseWrapper.
 */
public final class LoopaModule_ProvidesDatabaseWrapperFactory implements Factory<LoopaDatabaseWrapper> {
  private final LoopaModule module;

  private final Provider<Application> appProvider;

  public LoopaModule_ProvidesDatabaseWrapperFactory(LoopaModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public LoopaDatabaseWrapper get() {
    // Every call invokes the module method again, so whether callers share one queue depends on
    // the module or on scoping outside this factory.
    return providesDatabaseWrapper(module, appProvider.get());
  }

  public static LoopaModule_ProvidesDatabaseWrapperFactory create(LoopaModule module, Provider<Application> appProvider) {
    return new LoopaModule_ProvidesDatabaseWrapperFactory(module, appProvider);
  }

  public static LoopaDatabaseWrapper providesDatabaseWrapper(LoopaModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.providesDatabaseWrapper(app));
  }
}
