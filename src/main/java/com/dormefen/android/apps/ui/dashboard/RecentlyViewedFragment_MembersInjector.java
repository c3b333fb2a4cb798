/*
 * Dagger MembersInjector for RecentlyViewedFragment. On each injectMembers call it takes a
 * RemoteConfigUtil and sets it through BaseFragment_MembersInjector's helper. It then takes a
 * ViewModelProvider.Factory and stores it in the fragment's vmFactory field.
 */
package com.dormefen.android.apps.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.base.BaseFragment_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyViewedFragment_MembersInjector implements MembersInjector<RecentlyViewedFragment> {
  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  public RecentlyViewedFragment_MembersInjector(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<RecentlyViewedFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider) {
    // Keeps the two providers without calling them until injectMembers.
    return new RecentlyViewedFragment_MembersInjector(remoteConfigUtilProvider, vmFactoryProvider);}

  @Override
  public void injectMembers(RecentlyViewedFragment instance) {
    BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * Assigns the package-visible vmFactory field directly, so it needs the fragment's package.
   */
  public static void injectVmFactory(RecentlyViewedFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
