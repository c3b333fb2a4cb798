/*
 * Supplies the Facebook SDK LoginManager by delegating to
 * ApplicationModule.provideFacebookLoginManager. Each get() calls the module again, and the result
 * passes a null check.
 */
package com.dormefen.android.apps.di.modules;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFacebookLoginManagerFactory implements Factory<LoginManager> {
    /**
     * The only state of the factory; it is set once in the constructor and read on every get().
     */
    private final ApplicationModule module;

    public ApplicationModule_ProvideFacebookLoginManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public LoginManager get() {
        return provideFacebookLoginManager(module);
    }

    public static ApplicationModule_ProvideFacebookLoginManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideFacebookLoginManagerFactory(module);
    }

    /**
     * If the module returns null, this throws NullPointerException instead of passing null to the
     * injection site.
     */
    public static LoginManager provideFacebookLoginManager(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFacebookLoginManager());
    }
}
