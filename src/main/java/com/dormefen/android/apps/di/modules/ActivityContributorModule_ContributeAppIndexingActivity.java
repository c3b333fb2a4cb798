package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AppIndexingActivity.
 */
public abstract class ActivityContributorModule_ContributeAppIndexingActivity {

    private ActivityContributorModule_ContributeAppIndexingActivity() {
    }

    /**
     * Injector subcomponent for AppIndexingActivity.
     */
    @PerActivity
    public interface AppIndexingActivitySubcomponent extends AndroidInjector {
        /**
         * Because AndroidInjector is raw, inject takes any Object, and nothing here confirms it is
         * an AppIndexingActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Accepts only this subcomponent's Factory, and its declared result is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppIndexingActivitySubcomponent.Factory builder);
}
