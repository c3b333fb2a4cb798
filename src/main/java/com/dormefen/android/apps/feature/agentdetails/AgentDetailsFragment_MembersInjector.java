/*
 * Fills the fields of an agent-details fragment from five providers. One value goes to a field
 * that is set through the base fragment's own injector, and the other four are written straight
 * into package-visible fields of the fragment. The providers are captured once at construction and
 * queried on every injectMembers call, so whether two fragments share an object depends on how
 * each provider is bound.
 */
package com.dormefen.android.apps.feature.agentdetails;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.base.BaseFragment_MembersInjector;
import com.dormefen.android.apps.util.AnimUtils;
import com.dormefen.android.apps.util.IntentUtil;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentDetailsFragment_MembersInjector implements MembersInjector<AgentDetailsFragment> {
  private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

  private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

  private final Provider<AnimUtils> animUtilsProvider;

  private final Provider<AnalyticsEventBuilder> eventBuilderProvider;

  private final Provider<IntentUtil> intentUtilProvider;

  public AgentDetailsFragment_MembersInjector(Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<AnimUtils> animUtilsProvider,
      Provider<AnalyticsEventBuilder> eventBuilderProvider,
      Provider<IntentUtil> intentUtilProvider) {
    this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.animUtilsProvider = animUtilsProvider;
    this.eventBuilderProvider = eventBuilderProvider;
    this.intentUtilProvider = intentUtilProvider;
  }

  /**
   * Static factory equivalent to the constructor; it stores the providers without calling any of
   * them.
   */
  public static MembersInjector<AgentDetailsFragment> create(
      Provider<RemoteConfigUtil> remoteConfigUtilProvider,
      Provider<ViewModelProvider.Factory> vmFactoryProvider, Provider<AnimUtils> animUtilsProvider,
      Provider<AnalyticsEventBuilder> eventBuilderProvider,
      Provider<IntentUtil> intentUtilProvider) {
    return new AgentDetailsFragment_MembersInjector(remoteConfigUtilProvider, vmFactoryProvider, animUtilsProvider, eventBuilderProvider, intentUtilProvider);
  }

  @Override
  public void injectMembers(AgentDetailsFragment instance) {
    // The base class field is set first through the base injector, then this class's own four;
    // each provider is asked for its value at this moment, so a provider that throws leaves every
    // later field unset.
    BaseFragment_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
    injectAnimUtils(instance, animUtilsProvider.get());
    injectEventBuilder(instance, eventBuilderProvider.get());
    injectIntentUtil(instance, intentUtilProvider.get());
  }

  /**
   * Direct field assignment, so the fragment's field must stay visible to this package; no null
   * check is made.
   */
  public static void injectVmFactory(AgentDetailsFragment instance,
      ViewModelProvider.Factory vmFactory) {
    instance.vmFactory = vmFactory;
  }

  public static void injectAnimUtils(AgentDetailsFragment instance, AnimUtils animUtils) {
    instance.animUtils = animUtils;
  }

  public static void injectEventBuilder(AgentDetailsFragment instance,
      AnalyticsEventBuilder eventBuilder) {
    instance.eventBuilder = eventBuilder;
  }

  public static void injectIntentUtil(AgentDetailsFragment instance, IntentUtil intentUtil) {
    instance.intentUtil = intentUtil;
  }
}
