/*
 * Fills the remote-config and view-model-factory fields of a UnifiedSearchFragment from two Dagger
 * providers. injectMembers pulls one value from each provider on every call and hands it to a
 * static setter. Code that already holds the values can call those setters directly without an
 * injector.
 */
package com.dormefen.android.apps.ui.search;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnifiedSearchFragment_MembersInjector implements MembersInjector<UnifiedSearchFragment> {
  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public UnifiedSearchFragment_MembersInjector(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<UnifiedSearchFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new UnifiedSearchFragment_MembersInjector(remoteConfigUtilProvider, vmFactoryProvider);
  }

  /**
   * Remote config is assigned before the factory. If the second provider's get() throws, the
   * fragment is left with only remoteConfigUtil set.
   */
  @Override
  public void injectMembers(UnifiedSearchFragment instance) {
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectRemoteConfigUtil(UnifiedSearchFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }

  public static void injectVmFactory(UnifiedSearchFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
