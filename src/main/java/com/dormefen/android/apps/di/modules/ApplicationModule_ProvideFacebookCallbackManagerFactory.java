/*
 * Supplies the Facebook SDK CallbackManager by calling
 * ApplicationModule.provideFacebookCallbackManager each time get() runs; this class keeps no
 * instance of its own, so reuse depends on what the module returns.
 */
package com.dormefen.android.apps.di.modules;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFacebookCallbackManagerFactory implements Factory<CallbackManager> {
    /**
     * Held by reference, so any state in the module is shared with every other factory given the
     * same module.
     */
    private final ApplicationModule module;

    public ApplicationModule_ProvideFacebookCallbackManagerFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public CallbackManager get() {
        return provideFacebookCallbackManager(module);
    }

    public static ApplicationModule_ProvideFacebookCallbackManagerFactory create(ApplicationModule module) {
        return new ApplicationModule_ProvideFacebookCallbackManagerFactory(module);
    }

    /**
     * A null return throws NullPointerException at this point rather than later, where the manager
     * is used.
     */
    public static CallbackManager provideFacebookCallbackManager(ApplicationModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideFacebookCallbackManager());
    }
}
