/*
 * Injects a FullScreenStoryActivity from four Dagger providers. Three of the values, the
 * dispatching Android injector, the session handler and remote config, are handed to
 * GuruActivity_MembersInjector's static methods. Only the view-model factory is set by this
 * class's own injectVmFactory. The constructor and create take the providers in the same order,
 * and injectMembers draws one value from each per call.
 */
package com.dormefen.android.apps.ui.stories;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FullScreenStoryActivity_MembersInjector implements MembersInjector<FullScreenStoryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public FullScreenStoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<FullScreenStoryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new FullScreenStoryActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, vmFactoryProvider);
  }

  /**
   * The GuruActivity_MembersInjector calls run first, in the order dispatching injector, session
   * handler, remote config, and the factory comes last. If any provider throws, the values
   * assigned before it stay in place.
   */
  @Override
  public void injectMembers(FullScreenStoryActivity instance) {
    GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
    GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Writes the activity's vmFactory field directly, so that field must be visible from this
   * package. injectMembers uses it, and it can also be called on its own.
   */
  public static void injectVmFactory(FullScreenStoryActivity instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
