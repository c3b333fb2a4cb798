/*
 * Fills MastheadFragment's remote config and view model factory fields from two providers.
 * injectMembers asks each provider for a value on every call and hands it to a static setter that
 * writes the package-private field directly.
 */
package com.dormefen.android.apps.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MastheadFragment_MembersInjector implements MembersInjector<MastheadFragment> {

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public MastheadFragment_MembersInjector(Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<MastheadFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    return new MastheadFragment_MembersInjector(remoteConfigUtilProvider, vmFactoryProvider);
  }

  @Override
  public void injectMembers(MastheadFragment instance) {
    // Whether repeated calls share an instance depends on what each provider returns.
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  public static void injectRemoteConfigUtil(MastheadFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    // Writes the field directly, with no null check.
    instance.remoteConfigUtil = remoteConfigUtil;
  }

  public static void injectVmFactory(MastheadFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
