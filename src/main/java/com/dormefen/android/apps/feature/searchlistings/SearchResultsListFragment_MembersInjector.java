/*
 * Fills four fields of SearchResultsListFragment: its ViewModel factory, the Loopa analytics
 * builder, the analytics object and the remote config helper. The constructor and create only keep
 * the providers; injectMembers calls get() on each once per fragment and passes the result to a
 * matching static setter, which can also be called directly with a ready value.
 */
package com.dormefen.android.apps.feature.searchlistings;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsListFragment_MembersInjector implements MembersInjector<SearchResultsListFragment> {
    private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

    private final Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

    /**
     * Parameter order is vmFactory, analytics builder, analytics, remote config; create passes its
     * arguments in the same order.
     */
    public SearchResultsListFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> vmFactoryProvider,
            Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
        this.vmFactoryProvider = vmFactoryProvider;
        this.loopaAnalyticsBuilderProvider = loopaAnalyticsBuilderProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigUtilProvider = remoteConfigUtilProvider;
    }

    public static MembersInjector<SearchResultsListFragment> create(
            Provider<ViewModelProvider.Factory> vmFactoryProvider,
            Provider<LoopaAnalyticsBuilder> loopaAnalyticsBuilderProvider,
            Provider<Analytics> analyticsProvider,
            Provider<RemoteConfigUtil> remoteConfigUtilProvider) {
        return new SearchResultsListFragment_MembersInjector(vmFactoryProvider, loopaAnalyticsBuilderProvider, analyticsProvider, remoteConfigUtilProvider);
    }

    @Override
    public void injectMembers(SearchResultsListFragment instance) {
        // Setters run in field order; none reads another field, so the order carries no dependency
        // between them.
        injectVmFactory(instance, vmFactoryProvider.get());
        injectLoopaAnalyticsBuilder(instance, loopaAnalyticsBuilderProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
    }

    public static void injectVmFactory(SearchResultsListFragment instance,
            ViewModelProvider.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }

    /**
     * Like the other setters, assigns the field directly, so the fragment must expose it at
     * package level.
     */
    public static void injectLoopaAnalyticsBuilder(SearchResultsListFragment instance,
            LoopaAnalyticsBuilder loopaAnalyticsBuilder) {
        instance.loopaAnalyticsBuilder = loopaAnalyticsBuilder;
    }

    /**
     * Fits on one line only because the parameter list is short; it works like the other setters.
     */
    public static void injectAnalytics(SearchResultsListFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectRemoteConfigUtil(SearchResultsListFragment instance,
            RemoteConfigUtil remoteConfigUtil) {
        // The fragment's remoteConfigUtil is set here, separately from any instance held
        // elsewhere; what it returns depends on the provider.
        instance.remoteConfigUtil = remoteConfigUtil;
    }
}
