/*
 * Sets the three @Inject fields of ContactAgentDialogFragment from Dagger providers. injectMembers
 * calls get() on each provider once, in the order Loopa builder, session handler, analytics, and
 * assigns each result directly.
 */
package com.dormefen.android.apps.ui.agents;

import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactAgentDialogFragment_MembersInjector implements MembersInjector<ContactAgentDialogFragment> {
  /**
   * The providers are kept, and get() is called again on each injection, so whether an instance is
   * new or shared depends on each binding's scope.
   */
  private final Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider;

  private final Provider<SessionHandler> sessionHandlerProvider;

  private final Provider<Analytics> analyticsProvider;

  public ContactAgentDialogFragment_MembersInjector(
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider,
      Provider<SessionHandler> sessionHandlerProvider, Provider<Analytics> analyticsProvider) {
    this.loopaAnalyticsBuilderProvider = loopaAnalyticsBuilderProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that builds the same injector the constructor does.
   */
  public static MembersInjector<ContactAgentDialogFragment> create(
      Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider,
      Provider<SessionHandler> sessionHandlerProvider, Provider<Analytics> analyticsProvider) {
    return new ContactAgentDialogFragment_MembersInjector(loopaAnalyticsBuilderProvider, sessionHandlerProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ContactAgentDialogFragment instance) {
    injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilderProvider.get());
    injectSessionHandler(instance, sessionHandlerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The static setters can write the fields directly because they are package-private and this
   * class is in the same package.
   */
  public static void injectLoopaAnalyticsBuilder(ContactAgentDialogFragment instance,
      LoopaAnalyticsBuilder loopaAnalyticsBuilder) {
    instance.loopaAnalyticsBuilder = loopaAnalyticsBuilder;
  }

  public static void injectSessionHandler(ContactAgentDialogFragment instance,
      SessionHandler sessionHandler) {
    instance.sessionHandler = sessionHandler;
  }

  public static void injectAnalytics(ContactAgentDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
