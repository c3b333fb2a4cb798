/*
 * Fills the six dependency fields of a ListingDetailsFragment from six providers. Analytics and
 * RemoteConfigUtil go through the static setters of NewDetailsFragment_MembersInjector, which
 * accept this fragment. The view model factory, LoopaAnalyticsBuilder, IntentUtil and AnimUtils
 * are set by this class's own static setters. The constructor and create only store the providers,
 * and every injectMembers call reads each one once and writes the result straight into the
 * fragment's field.
 */
package com.dormefen.android.apps.feature.listing;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.util.AnimUtils;
import com.dormefen.android.apps.util.IntentUtil;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListingDetailsFragment_MembersInjector implements MembersInjector<ListingDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider;

  private final Provider<IntentUtil> intentUtilProvider;

  private final Provider<AnimUtils> animUtilsProvider;

  public ListingDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider,
      Provider<IntentUtil> intentUtilProvider, Provider<AnimUtils> animUtilsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.loopaAnalyticsBuilderProvider = loopaAnalyticsBuilderProvider;
    this.intentUtilProvider = intentUtilProvider;
    this.animUtilsProvider = animUtilsProvider;
  }

  // Equivalent to calling the constructor; it takes the six providers in the same order and
  // returns the injector typed as a MembersInjector.
  public static MembersInjector<ListingDetailsFragment> create(
      Provider<Analytics> analyticsProvider, Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider,
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider,
      Provider<IntentUtil> intentUtilProvider, Provider<AnimUtils> animUtilsProvider) {
    return new ListingDetailsFragment_MembersInjector(analyticsProvider, remoteConfigUtilProvider, vmFactoryProvider, loopaAnalyticsBuilderProvider, intentUtilProvider, animUtilsProvider);
  }

  @Override
  public void injectMembers(ListingDetailsFragment instance) {
    // Reusing the NewDetailsFragment setters means one place writes analytics and remoteConfigUtil
    // for both fragment types. These two inherited fields are set before the fragment's own four.
    NewDetailsFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    NewDetailsFragment_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilderProvider.get());
    injectIntentUtil(instance, intentUtilProvider.get());
    injectAnimUtils(instance, animUtilsProvider.get());
  }

  // This setter and the three below are public and static, so they can be called with a ready
  // value without building an injector, the same way this class calls
  // NewDetailsFragment_MembersInjector's setters. Each one assigns the value as given, with no
  // null check.
  public static void injectVmFactory(ListingDetailsFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectLoopaAnalyticsBuilder(ListingDetailsFragment instance,
      LoopaAnalyticsBuilder loopaAnalyticsBuilder) {
    instance.loopaAnalyticsBuilder = loopaAnalyticsBuilder;
  }

  public static void injectIntentUtil(ListingDetailsFragment instance, IntentUtil intentUtil) {
    instance.intentUtil = intentUtil;
  }

  public static void injectAnimUtils(ListingDetailsFragment instance, AnimUtils animUtils) {
    instance.animUtils = animUtils;
  }
}
