package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for IdAppIndexActivity.
 */
public abstract class ActivityContributorModule_ContributeIdAppIndexActivity {

    private ActivityContributorModule_ContributeIdAppIndexActivity() {
    }

    /**
     * Injector subcomponent for IdAppIndexActivity.
     */
    @PerActivity
    public interface IdAppIndexActivitySubcomponent extends AndroidInjector {
        /**
         * Since AndroidInjector is raw, inject accepts any Object, and nothing here confirms it is
         * an IdAppIndexActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Only IdAppIndexActivitySubcomponent.Factory is accepted, and its declared result is a
     * wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdAppIndexActivitySubcomponent.Factory builder);
}
