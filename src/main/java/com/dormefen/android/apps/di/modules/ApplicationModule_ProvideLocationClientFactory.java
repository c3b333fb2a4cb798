/*
 * Produces a FusedLocationProviderClient for the Application supplied by appProvider, through
 * ApplicationModule.provideLocationClient. The constructor stores only the module and the
 * provider; the Application is fetched on each get(), just before the module is asked for a
 * client, and a null client is rejected.
 */
package com.dormefen.android.apps.di.modules;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLocationClientFactory implements Factory<FusedLocationProviderClient> {
    private final ApplicationModule module;

    /**
     * Read only in get(), never in the constructor, so no Application is needed until a client is
     * requested.
     */
    private final Provider<Application> appProvider;

    public ApplicationModule_ProvideLocationClientFactory(ApplicationModule module,
                                                          Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public FusedLocationProviderClient get() {
        return provideLocationClient(module, appProvider.get());
    }

    public static ApplicationModule_ProvideLocationClientFactory create(ApplicationModule module,
                                                                        Provider<Application> appProvider) {
        return new ApplicationModule_ProvideLocationClientFactory(module, appProvider);
    }

    /**
     * Lets code that already holds a module and an Application obtain a client directly; null from
     * the module throws NullPointerException.
     */
    public static FusedLocationProviderClient provideLocationClient(ApplicationModule instance,
                                                                    Application app) {
        return Preconditions.checkNotNullFromProvides(instance.provideLocationClient(app));
    }
}
