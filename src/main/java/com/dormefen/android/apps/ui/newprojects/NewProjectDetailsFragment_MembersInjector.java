/*
 * Dagger members injector for the details fragment: it keeps one provider per injected dependency,
 * and injectMembers calls get() on each one and stores the value in the fragment. The
 * RemoteConfigUtil field is declared on the base fragment, so it is set through that class's
 * static helper, while loopaAnalyticsBuilder is written directly to the package-visible field.
 */
package com.dormefen.android.apps.ui.newprojects;

import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.ui.overseas.BaseDeveloperProjectDetailsFragment_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewProjectDetailsFragment_MembersInjector implements MembersInjector<NewProjectDetailsFragment> {
  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider;

  public NewProjectDetailsFragment_MembersInjector(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.loopaAnalyticsBuilderProvider = loopaAnalyticsBuilderProvider;
  }

  public static MembersInjector<NewProjectDetailsFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider) {
    return new NewProjectDetailsFragment_MembersInjector(remoteConfigUtilProvider, loopaAnalyticsBuilderProvider);
  }

  @Override
  public void injectMembers(NewProjectDetailsFragment instance) {
    // The inherited field is set before this class's own field, so the superclass part is filled
    // first.
    BaseDeveloperProjectDetailsFragment_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilderProvider.get());
  }

  /**
   * Static so the value can be assigned without an injector instance; it needs the field to be
   * visible from this package.
   */
  public static void injectLoopaAnalyticsBuilder(NewProjectDetailsFragment instance,
      LoopaAnalyticsBuilder loopaAnalyticsBuilder) {
    instance.loopaAnalyticsBuilder = loopaAnalyticsBuilder;
  }
}
