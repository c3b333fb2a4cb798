/*
 * Supplies an InfoFragment with two dependencies. A RemoteConfigUtil is set through the static
 * setter of BaseFragment_MembersInjector, and an AppUtils is set by this class's own setter. The
 * constructor and create only store the two providers, and each injectMembers call reads each
 * provider once.
 */
package com.dormefen.android.apps.feature.info;

import com.dormefen.android.apps.base.BaseFragment_MembersInjector;
import com.dormefen.android.apps.util.AppUtils;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<AppUtils> appUtilsProvider;

  public InfoFragment_MembersInjector(Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<AppUtils> appUtilsProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.appUtilsProvider = appUtilsProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider, Provider<AppUtils> appUtilsProvider) {
    return new InfoFragment_MembersInjector(remoteConfigUtilProvider, appUtilsProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // The inherited field is filled first, through the base injector's setter, and the fragment's
    // own appUtils field is written after it.
    BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectAppUtils(instance, appUtilsProvider.get());
  }

  public static void injectAppUtils(InfoFragment instance, AppUtils appUtils) {
    instance.appUtils = appUtils;
  }
}
