/*
 * Dagger members injector for ListingDetailsActivity that fills three GuruActivity fields through
 * GuruActivity_MembersInjector and then the activity's own remoteConfigUtil. Two separate
 * RemoteConfigUtil providers are kept, one per field, because the base class and the subclass each
 * have their own injected field of that type. injectMembers queries every provider once per call.
 */
package com.dormefen.android.apps.ui.listings;

import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ListingDetailsActivity_MembersInjector implements MembersInjector<ListingDetailsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider2;

  public ListingDetailsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider2) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.remoteConfigUtilProvider2 = remoteConfigUtilProvider2;
  }

  public static MembersInjector<ListingDetailsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider2) {
    return new ListingDetailsActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, remoteConfigUtilProvider2);
  }

  @Override
  public void injectMembers(ListingDetailsActivity instance) {
    GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
    // The base-class field is set first; the subclass's own remoteConfigUtil, which onCreate reads
    // for the filter-v2 check, is set after it from the second provider.
    GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider2.get());
  }

  /**
   * Assigns directly to the package-visible field, so a null value is stored unchecked.
   */
  public static void injectRemoteConfigUtil(ListingDetailsActivity instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
