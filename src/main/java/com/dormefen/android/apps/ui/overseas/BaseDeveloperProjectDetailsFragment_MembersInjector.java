/*
 * Sets the RemoteConfigUtil field of a BaseDeveloperProjectDetailsFragment for Dagger.
 * injectMembers takes one instance from the held provider and passes it to the static
 * injectRemoteConfigUtil, which assigns the fragment's package-visible field directly.
 */
package com.dormefen.android.apps.ui.overseas;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDeveloperProjectDetailsFragment_MembersInjector implements MembersInjector<BaseDeveloperProjectDetailsFragment> {
  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  public BaseDeveloperProjectDetailsFragment_MembersInjector(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  public static MembersInjector<BaseDeveloperProjectDetailsFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new BaseDeveloperProjectDetailsFragment_MembersInjector(remoteConfigUtilProvider);
  }

  @Override
  public void injectMembers(BaseDeveloperProjectDetailsFragment instance) {
    // Calls get() once per injection, so the provider's scope decides whether fragments share an
    // instance.
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  public static void injectRemoteConfigUtil(BaseDeveloperProjectDetailsFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
