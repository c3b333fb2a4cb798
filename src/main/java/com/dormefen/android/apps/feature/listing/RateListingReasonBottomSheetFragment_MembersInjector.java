/*
 * Fills a RateListingReasonBottomSheetFragment's view model factory field and its RemoteConfigUtil
 * field. The constructor and create only keep the two providers. injectMembers asks each provider
 * for a value and hands it to the matching static setter, which assigns the field directly.
 */
package com.dormefen.android.apps.feature.listing;

import androidx.lifecycle.ViewModelProvider;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateListingReasonBottomSheetFragment_MembersInjector implements MembersInjector<RateListingReasonBottomSheetFragment> {
  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  public RateListingReasonBottomSheetFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.vmFactoryProvider = vmFactoryProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  public static MembersInjector<RateListingReasonBottomSheetFragment> create(
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new RateListingReasonBottomSheetFragment_MembersInjector(vmFactoryProvider, remoteConfigUtilProvider);
  }

  @Override
  public void injectMembers(RateListingReasonBottomSheetFragment instance) {
    // The factory is set first, then remote config. Neither setter reads the other field, so this
    // order creates no dependency between them.
    injectVmFactory(instance, vmFactoryProvider.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  public static void injectVmFactory(RateListingReasonBottomSheetFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  // This class has its own remoteConfigUtil setter and does not share one with
  // NewDetailsFragment_MembersInjector as the listing details injector does.
  public static void injectRemoteConfigUtil(RateListingReasonBottomSheetFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
