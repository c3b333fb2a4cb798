/*
 * Sets three fields of a MoreFilterTabFragment from Dagger Providers supplied at construction: its
 * view-model factory, its RemoteConfigUtil and its FilterViewHolderFactory. injectMembers queries
 * each provider once per call, in that order, and passes each result to a static setter that
 * assigns the field directly. Each static setter can also be used on its own to fill one field.
 */
package com.dormefen.android.apps.feature.filters;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFilterTabFragment_MembersInjector implements MembersInjector<MoreFilterTabFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<FilterViewHolderFactory> filterViewHolderFactoryProvider;

  /**
   * Arguments are stored without checks, so a null provider fails only when injectMembers calls
   * get on it.
   */
  public MoreFilterTabFragment_MembersInjector(Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<FilterViewHolderFactory> filterViewHolderFactoryProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.filterViewHolderFactoryProvider = filterViewHolderFactoryProvider;
  }

  public static MembersInjector<MoreFilterTabFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<FilterViewHolderFactory> filterViewHolderFactoryProvider) {
    return new MoreFilterTabFragment_MembersInjector(vmFactoryProvider, remoteConfigUtilProvider, filterViewHolderFactoryProvider);
  }

  @Override
  public void injectMembers(MoreFilterTabFragment instance) {
    // No value is checked for null here; whatever each provider returns is assigned as is.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectFilterViewHolderFactory(instance, filterViewHolderFactoryProvider.get());
  }

  public static void injectVmFactory(MoreFilterTabFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectRemoteConfigUtil(MoreFilterTabFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }

  public static void injectFilterViewHolderFactory(MoreFilterTabFragment instance,
      FilterViewHolderFactory filterViewHolderFactory) {
    instance.filterViewHolderFactory = filterViewHolderFactory;
  }
}
