/*
 * Fills a TransactionActivity with four dependencies. A DispatchingAndroidInjector of Object, a
 * SessionHandler and a RemoteConfigUtil are set through the static setters of
 * GuruActivity_MembersInjector. A view model factory is set by this class's own setter. The four
 * providers are stored by the constructor or create without being read, and each injectMembers
 * call reads each provider once.
 */
package com.dormefen.android.apps.feature.propertytransactions;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionActivity_MembersInjector implements MembersInjector<TransactionActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public TransactionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<TransactionActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new TransactionActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(TransactionActivity instance) {
    // The three inherited fields are written first, in the order of these calls, so vmFactory is
    // the last field set on the activity.
    GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
    GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  // Public and static, so a caller that already holds a factory can set the field without a
  // provider. It assigns the value as given.
  public static void injectVmFactory(TransactionActivity instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
