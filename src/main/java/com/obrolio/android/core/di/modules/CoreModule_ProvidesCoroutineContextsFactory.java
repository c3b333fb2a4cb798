/*
 * Supplies CoroutineContexts by calling CoreModule.providesCoroutineContexts, which takes no
 * inputs, and rejects a null result with a NullPointerException. Every get() call runs the module
 * method again.
 */
package com.obrolio.android.core.di.modules;

import com.obrolio.android.core.coroutines.CoroutineContexts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvidesCoroutineContextsFactory implements Factory<CoroutineContexts> {
  @Override
  public CoroutineContexts get() {
    return providesCoroutineContexts();
  }

  public static CoroutineContexts providesCoroutineContexts() {
    return Preconditions.checkNotNullFromProvides(CoreModule.providesCoroutineContexts());
  }
}
