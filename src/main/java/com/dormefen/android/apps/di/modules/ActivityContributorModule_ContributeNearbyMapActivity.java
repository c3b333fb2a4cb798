package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for NearbyMapActivity.
 */
public abstract class ActivityContributorModule_ContributeNearbyMapActivity {

    private ActivityContributorModule_ContributeNearbyMapActivity() {
    }

    /**
     * Injector subcomponent for NearbyMapActivity.
     */
    @PerActivity
    public interface NearbyMapActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector, so inject accepts any Object, and nothing at this level confirms a
         * NearbyMapActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Only NearbyMapActivitySubcomponent.Factory is accepted, and the declared result is a
     * wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NearbyMapActivitySubcomponent.Factory builder);
}
