/*
 * Sets the analytics and remoteConfigUtil fields of a NewDetailsFragment from two stored
 * providers, reading each once per injectMembers call. ListingDetailsFragment_MembersInjector also
 * calls the two static setters and passes a ListingDetailsFragment, so they fill the same two
 * fields for that fragment too.
 */
package com.dormefen.android.apps.feature.listing;

import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewDetailsFragment_MembersInjector implements MembersInjector<NewDetailsFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  public NewDetailsFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
  }

  public static MembersInjector<NewDetailsFragment> create(Provider<Analytics> analyticsProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
    return new NewDetailsFragment_MembersInjector(analyticsProvider, remoteConfigUtilProvider);
  }

  @Override
  public void injectMembers(NewDetailsFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
  }

  // Writes the value as given, with no null check, so a null from the provider leaves the field
  // null.
  public static void injectAnalytics(NewDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRemoteConfigUtil(NewDetailsFragment instance,
      RemoteConfigUtil remoteConfigUtil) {
    instance.remoteConfigUtil = remoteConfigUtil;
  }
}
