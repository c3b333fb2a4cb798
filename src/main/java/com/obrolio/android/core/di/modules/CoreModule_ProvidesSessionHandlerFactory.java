/*
 * Supplies a SessionHandler by passing the Application from its provider to
 * CoreModule.providesSessionHandler. get() repeats this on each call, so whether callers share one
 * handler depends on the module method or on how this factory is wrapped.
 */
package com.obrolio.android.core.di.modules;

import android.app.Application;

import com.obrolio.android.core.SessionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvidesSessionHandlerFactory implements Factory<SessionHandler> {
  private final Provider<Application> appProvider;

  public CoreModule_ProvidesSessionHandlerFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SessionHandler get() {
    return providesSessionHandler(appProvider.get());
  }

  public static CoreModule_ProvidesSessionHandlerFactory create(Provider<Application> appProvider) {
    return new CoreModule_ProvidesSessionHandlerFactory(appProvider);
  }

  public static SessionHandler providesSessionHandler(Application app) {
    // A null result from the module method throws a NullPointerException here instead of reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(CoreModule.providesSessionHandler(app));
  }
}
