package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ContentCardActivity.
 */

public abstract class ActivityContributorModule_ContributeContentCardActivity {

    private ActivityContributorModule_ContributeContentCardActivity() {
    }

    /**
     * Injector subcomponent for ContentCardActivity.
     */
    @PerActivity
    public interface ContentCardActivitySubcomponent extends AndroidInjector {
        /**
         * Because AndroidInjector is raw, inject accepts any Object, and this interface makes no
         * ContentCardActivity check.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Typed to take only ContentCardActivitySubcomponent.Factory and to yield a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContentCardActivitySubcomponent.Factory builder);
}
