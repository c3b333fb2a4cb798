/*
 * Fills five fields of SearchResultsActivity from providers. Three of them are set through
 * GuruActivity_MembersInjector's static setters, which accept this activity; the remaining two,
 * the quick filter factory and the ViewModel factory, are set by this class's own static methods.
 * injectMembers calls get() on each provider once per activity, in the listed order.
 */
package com.dormefen.android.apps.feature.searchlistings;

import androidx.lifecycle.ViewModelProvider;

import com.dormefen.android.apps.ui.GuruActivity_MembersInjector;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private final Provider<SessionHandler> sessionHandlerProvider;

    private final Provider<RemoteConfigUtil> remoteConfigUtilProvider;

    private final Provider<QuickFilterFactory> quickFilterFactoryProvider;

    private final Provider<ViewModelProvider.Factory> vmFactoryProvider;

    /**
     * Keeps the five providers without calling them; nothing is resolved until injectMembers runs.
     */
    public SearchResultsActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<SessionHandler> sessionHandlerProvider,
            Provider<RemoteConfigUtil> remoteConfigUtilProvider,
            Provider<QuickFilterFactory> quickFilterFactoryProvider,
            Provider<ViewModelProvider.Factory> vmFactoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.sessionHandlerProvider = sessionHandlerProvider;
        this.remoteConfigUtilProvider = remoteConfigUtilProvider;
        this.quickFilterFactoryProvider = quickFilterFactoryProvider;
        this.vmFactoryProvider = vmFactoryProvider;
    }

    /**
     * Argument order must match the constructor's, since all five are passed through positionally
     * and two share no type that would catch a swap only for the last pair.
     */
    public static MembersInjector<SearchResultsActivity> create(
            Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
            Provider<SessionHandler> sessionHandlerProvider,
            Provider<RemoteConfigUtil> remoteConfigUtilProvider,
            Provider<QuickFilterFactory> quickFilterFactoryProvider,
            Provider<ViewModelProvider.Factory> vmFactoryProvider) {
        return new SearchResultsActivity_MembersInjector(dispatchingAndroidInjectorProvider, sessionHandlerProvider, remoteConfigUtilProvider, quickFilterFactoryProvider, vmFactoryProvider);
    }

    @Override
    public void injectMembers(SearchResultsActivity instance) {
        // The shared setters for the dispatching injector, session handler and remote config run
        // first, before the fields that belong to this activity alone.
        GuruActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        GuruActivity_MembersInjector.injectSessionHandler(instance, sessionHandlerProvider.get());
        GuruActivity_MembersInjector.injectRemoteConfigUtil(instance, remoteConfigUtilProvider.get());
        // Each call to injectMembers gets a QuickFilterFactory from the provider; when it is
        // backed by QuickFilterFactory_Factory this is a new instance each time.
        injectQuickFilterFactory(instance, quickFilterFactoryProvider.get());
        injectVmFactory(instance, vmFactoryProvider.get());
    }

    public static void injectQuickFilterFactory(SearchResultsActivity instance,
            QuickFilterFactory quickFilterFactory) {
        // Field write from outside the activity, so quickFilterFactory and vmFactory must not be
        // private.
        instance.quickFilterFactory = quickFilterFactory;
    }

    public static void injectVmFactory(SearchResultsActivity instance,
            ViewModelProvider.Factory vmFactory) {
        instance.vmFactory = vmFactory;
    }
}
