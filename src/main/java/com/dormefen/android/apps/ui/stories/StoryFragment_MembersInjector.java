/*
 * Fills a StoryFragment's view-model factory and remote-config fields from two Dagger providers.
 * Unlike the search injectors, the factory provider comes first in both the constructor and
 * create, and injectMembers keeps that order.
 */
package com.dormefen.android.apps.ui.stories;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  public StoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  public static MembersInjector<StoryFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new StoryFragment_MembersInjector(vmFactoryProvider, remoteConfigUtilProvider);
  }

  /**
   * Each call draws fresh values from both providers. The factory is assigned before remote
   * config, so a failure in the second get() leaves only vmFactory set.
   */
  @Override
  public void injectMembers(StoryFragment instance) {
    injectVmFactory(instance, vmFactoryProvider.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  public static void injectVmFactory(StoryFragment instance, ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectRemoteConfigUtil(StoryFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
