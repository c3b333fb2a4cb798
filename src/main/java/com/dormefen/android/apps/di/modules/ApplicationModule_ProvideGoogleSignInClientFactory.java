/*
 * Builds a GoogleSignInClient by passing the Application from appProvider to
 * ApplicationModule.provideGoogleSignInClient. Nothing is cached here: each get() first asks the
 * provider for the Application and then calls the module again, so whether one client is reused
 * depends on the provider and the module.
 */
package com.dormefen.android.apps.di.modules;

import android.app.Application;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
    private final ApplicationModule module;

    /**
     * The constructor only stores this provider and get() reads it, so creating the factory does
     * not request an Application.
     */
    private final Provider<Application> appProvider;

    public ApplicationModule_ProvideGoogleSignInClientFactory(ApplicationModule module,
                                                              Provider<Application> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public GoogleSignInClient get() {
        // The Application is resolved before the module method runs; a failure in the provider
        // surfaces from this call.
        return provideGoogleSignInClient(module, appProvider.get());
    }

    public static ApplicationModule_ProvideGoogleSignInClientFactory create(ApplicationModule module,
                                                                            Provider<Application> appProvider) {
        return new ApplicationModule_ProvideGoogleSignInClientFactory(module, appProvider);
    }

    /**
     * A null client from the module throws NullPointerException.
     */
    public static GoogleSignInClient provideGoogleSignInClient(ApplicationModule instance,
                                                               Application app) {
        return Preconditions.checkNotNullFromProvides(instance.provideGoogleSignInClient(app));
    }
}
