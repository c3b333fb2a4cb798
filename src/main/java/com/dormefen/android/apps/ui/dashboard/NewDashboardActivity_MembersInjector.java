/*
 * Dagger MembersInjector for NewDashboardActivity. It holds five providers and, on each
 * injectMembers call, fetches a value from every one of them. The first three values go through
 * GuruActivity_MembersInjector's static helpers, and the last two go into NewDashboardActivity's
 * own sessionHandler and remoteConfigUtil fields.
 */
package com.dormefen.android.apps.ui.dashboard;

import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewDashboardActivity_MembersInjector implements MembersInjector<NewDashboardActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  /**
   * A separate provider from sessionHandlerProvider; it supplies only the sessionHandler field
   * declared in NewDashboardActivity.
   */
  private final Provider<SessionHandler> sessionHandlerProvider2;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider2;

  public NewDashboardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<SessionHandler> sessionHandlerProvider2,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider2) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.sessionHandlerProvider2 = sessionHandlerProvider2;
    this.remoteConfigUtilProvider2 = remoteConfigUtilProvider2;
  }

  public static MembersInjector<NewDashboardActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<SessionHandler> sessionHandlerProvider2,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider2) {
    // Keeps the providers without calling them; no values are fetched until injectMembers runs.
    return new NewDashboardActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, sessionHandlerProvider2, remoteConfigUtilProvider2);}

  @Override
  public void injectMembers(NewDashboardActivity instance) {
    // The helper calls run first and the class's own fields are set last; each line calls get() on
    // its provider again at every injection.
    GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
    GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectSessionHandler(instance, sessionHandlerProvider2.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider2.get());
  }

  /**
   * Writes the package-visible field directly, which is why this helper sits in the activity's
   * package.
   */
  public static void injectSessionHandler(NewDashboardActivity instance,
      SessionHandler sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }

  public static void injectRemoteConfigUtil(NewDashboardActivity instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
