/*
 * Sets the fragment's remoteConfigUtil field from a provider. injectMembers fetches an instance
 * from the provider on each call and assigns it through the static injectRemoteConfigUtil.
 */
package com.dormefen.android.apps.ui.map;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyMapFragment_MembersInjector implements MembersInjector<NearbyMapFragment> {
  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  public NearbyMapFragment_MembersInjector(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  public static MembersInjector<NearbyMapFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new NearbyMapFragment_MembersInjector(remoteConfigUtilProvider);
  }

  @Override
  public void injectMembers(NearbyMapFragment instance) {
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  public static void injectRemoteConfigUtil(NearbyMapFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    // Direct field assignment works because remoteConfigUtil is package-private and this class is
    // in the fragment's package.
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
