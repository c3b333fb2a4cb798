/*
 * Wraps the agent-details module's event-builder method as a factory: each get() pulls a
 * RemoteConfigUtil from its provider, hands it to the module and checks the result for null before
 * returning it.
 */
package com.dormefen.android.apps.feature.agentdetails.di.modules;

import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgentDetailsFragmentModule_ProvideEventBuilderFactory implements Factory<AnalyticsEventBuilder> {
  private final AgentDetailsFragmentModule module;

  private final Provider<RemoteConfigUtil> utilProvider;

  public AgentDetailsFragmentModule_ProvideEventBuilderFactory(
      AgentDetailsFragmentModule module, Provider<RemoteConfigUtil> utilProvider) {
    this.module = module;
    this.utilProvider = utilProvider;
  }

  @Override
  public AnalyticsEventBuilder get() {
    return provideEventBuilder(module, utilProvider.get());
  }

  /**
   * Builds a new factory on every call; nothing is cached here.
   */
  public static AgentDetailsFragmentModule_ProvideEventBuilderFactory create(
      AgentDetailsFragmentModule module, Provider<RemoteConfigUtil> utilProvider) {
    return new AgentDetailsFragmentModule_ProvideEventBuilderFactory(module, utilProvider);
  }

  /**
   * Throws a NullPointerException if the module method returns null, so the module's provides
   * method must always yield a builder.
   */
  public static AnalyticsEventBuilder provideEventBuilder(AgentDetailsFragmentModule instance,
      RemoteConfigUtil util) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventBuilder(util));
  }
}
