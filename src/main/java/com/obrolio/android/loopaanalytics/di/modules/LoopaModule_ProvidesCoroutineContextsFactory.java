/*
 * Dagger factory that obtains CoroutineContexts from LoopaModule on each get(); this is the
 * analytics package's own CoroutineContexts type, not the core one the search factories use.
 */
package com.obrolio.android.loopaanalytics.di.modules;

import com.obrolio.android.loopaanalytics.CoroutineContexts;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the coroutine contexts through LoopaModule.providesCoroutineContexts.
 */
public final class LoopaModule_ProvidesCoroutineContextsFactory implements Factory<CoroutineContexts> {
  private final LoopaModule module;

  public LoopaModule_ProvidesCoroutineContextsFactory(LoopaModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContexts get() {
    // Delegates to the static method, so callers with a module at hand can skip the factory.
    return providesCoroutineContexts(module);
  }

  public static LoopaModule_ProvidesCoroutineContextsFactory create(LoopaModule module) {
    return new LoopaModule_ProvidesCoroutineContextsFactory(module);
  }

  public static CoroutineContexts providesCoroutineContexts(LoopaModule instance) {
    // Rejects a null from the module method with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesCoroutineContexts());
  }
}
