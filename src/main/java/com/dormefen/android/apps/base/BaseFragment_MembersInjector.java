/*
 * Sets a BaseFragment's remoteConfigUtil field from a provider: injectMembers calls get() once and
 * passes the result to the static injectRemoteConfigUtil, which can also be called on its own.
 */
package com.dormefen.android.apps.base;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  public BaseFragment_MembersInjector(Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new BaseFragment_MembersInjector(remoteConfigUtilProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  public static void injectRemoteConfigUtil(BaseFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    // A direct field write, so remoteConfigUtil must be visible in this package; a second
    // injection replaces the earlier value.
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
