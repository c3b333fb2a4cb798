/*
 * Dagger members injector for the list activity: it keeps one provider per injected dependency,
 * and injectMembers calls get() on each one and stores the value in the activity. The three
 * inherited fields are set through the static helpers of GuruActivity_MembersInjector, and
 * loopaAnalyticsBuilder is written directly to the package-visible field.
 */
package com.dormefen.android.apps.ui.newprojects;

import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewProjectsListActivity_MembersInjector implements MembersInjector<NewProjectsListActivity> {
  /**
   * Each provider is read only inside injectMembers, so a new value is requested on every
   * injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider;

  public NewProjectsListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.loopaAnalyticsBuilderProvider = loopaAnalyticsBuilderProvider;
  }

  public static MembersInjector<NewProjectsListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider) {
    return new NewProjectsListActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, loopaAnalyticsBuilderProvider);
  }

  /**
   * Inherited fields are set first and this class's own field last, in the same order as the
   * constructor parameters.
   */
  @Override
  public void injectMembers(NewProjectsListActivity instance) {
    GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
    GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilderProvider.get());
  }

  /**
   * Static so the value can be assigned without an injector instance; it needs the field to be
   * visible from this package.
   */
  public static void injectLoopaAnalyticsBuilder(NewProjectsListActivity instance,
      LoopaAnalyticsBuilder loopaAnalyticsBuilder) {
    instance.loopaAnalyticsBuilder = loopaAnalyticsBuilder;
  }
}
