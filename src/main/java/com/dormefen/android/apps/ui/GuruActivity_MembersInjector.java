/*
 * Dagger members injector that fills the three injected fields of a GuruActivity. injectMembers
 * asks each provider for a value on every call and hands it to a static helper that assigns the
 * matching field directly. Those fields must therefore be reachable from this package. The
 * provider's own scoping decides whether repeated injections share one instance.
 */
package com.dormefen.android.apps.ui;

import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GuruActivity_MembersInjector implements MembersInjector<GuruActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  public GuruActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  /**
   * Only wraps the constructor, so each call yields a new injector over the same three providers.
   */
  public static MembersInjector<GuruActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new GuruActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider);
  }

  @Override
  public void injectMembers(GuruActivity instance) {
    // Fields are filled in this fixed order; a provider that throws leaves the later fields
    // unassigned.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectSessionHandler(instance, sessionHandlerProvider.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  /**
   * The static setters let a caller assign one field with a ready value, without going through a
   * provider.
   */
  public static void injectDispatchingAndroidInjector(GuruActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectSessionHandler(GuruActivity instance, SessionHandler sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }

  public static void injectRemoteConfigUtil(GuruActivity instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
