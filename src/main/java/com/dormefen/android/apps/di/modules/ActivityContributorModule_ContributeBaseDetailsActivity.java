package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for BaseDetailsActivity.
 */

public abstract class ActivityContributorModule_ContributeBaseDetailsActivity {

    private ActivityContributorModule_ContributeBaseDetailsActivity() {
    }

    /**
     * Injector subcomponent for BaseDetailsActivity.
     */
    @PerActivity
    public interface BaseDetailsActivitySubcomponent extends AndroidInjector {
        /**
         * Because AndroidInjector is raw, inject takes any Object, and nothing at this level
         * checks for a BaseDetailsActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Typed to accept only BaseDetailsActivitySubcomponent.Factory, with a wildcard
     * AndroidInjector.Factory as the declared result.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseDetailsActivitySubcomponent.Factory builder);
}
