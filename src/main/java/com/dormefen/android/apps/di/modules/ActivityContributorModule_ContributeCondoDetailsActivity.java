package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for CondoDetailsActivity.
 */

public abstract class ActivityContributorModule_ContributeCondoDetailsActivity {

    private ActivityContributorModule_ContributeCondoDetailsActivity() {
    }

    /**
     * Injector subcomponent for CondoDetailsActivity.
     */
    @PerActivity
    public interface CondoDetailsActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector type lets inject take any Object, so no CondoDetailsActivity
         * check happens at this level.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Only this subcomponent's Factory fits the parameter, and the declared return is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CondoDetailsActivitySubcomponent.Factory builder);
}
