/*
 * Dagger members injector for AppIndexActivity that holds four providers and fills fields only
 * when injectMembers runs. The three fields inherited from GuruActivity are set through
 * GuruActivity_MembersInjector's static helpers, and only the activity's own vmFactory is written
 * here. The constructor and create just capture the providers, so no dependency is resolved until
 * injection.
 */
package com.dormefen.android.apps.ui.index;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AppIndexActivity_MembersInjector implements MembersInjector<AppIndexActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public AppIndexActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<AppIndexActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new AppIndexActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(AppIndexActivity instance) {
    // Superclass fields are injected first and the subclass field last, and each provider is asked
    // for a value once per call.
    GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
    GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Static and provider-free, so a caller can pass a ready Factory; the value, null included, is
   * assigned with no check.
   */
  public static void injectVmFactory(AppIndexActivity instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
