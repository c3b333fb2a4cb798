/*
 * Produces RemoteConfigUtil by passing the Application from appProvider to
 * ApplicationModule.provideRemoteConfigUtil. Every get() repeats both steps, fetching the
 * Application and then calling the module, and the result must not be null.
 */
package com.dormefen.android.apps.di.modules;

import android.app.Application;

import com.obrolio.android.analytics.RemoteConfigUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRemoteConfigUtilFactory implements Factory<RemoteConfigUtil> {
    private final ApplicationModule module;

    /**
     * Stored without being called, so building this factory asks nothing of the Application
     * binding.
     */
    private final Provider<Application> appProvider;

    public ApplicationModule_ProvideRemoteConfigUtilFactory(ApplicationModule module,
                                                            Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public RemoteConfigUtil get() {
        // The provider is queried on each call, so a provider that returns a new Application each
        // time would give the module a new one each time.
        return provideRemoteConfigUtil(module, appProvider.get());
    }

    public static ApplicationModule_ProvideRemoteConfigUtilFactory create(ApplicationModule module,
                                                                          Provider<Application> appProvider) {
        return new ApplicationModule_ProvideRemoteConfigUtilFactory(module, appProvider);
    }

    /**
     * Throws NullPointerException when the module returns null.
     */
    public static RemoteConfigUtil provideRemoteConfigUtil(ApplicationModule instance,
                                                           Application app) {
        return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfigUtil(app));
    }
}
