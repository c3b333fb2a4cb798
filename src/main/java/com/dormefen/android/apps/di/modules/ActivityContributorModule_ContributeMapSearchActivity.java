package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for MapSearchActivity.
 */
public abstract class ActivityContributorModule_ContributeMapSearchActivity {

    private ActivityContributorModule_ContributeMapSearchActivity() {
    }

    /**
     * Injector subcomponent for MapSearchActivity.
     */
    @PerActivity
    public interface MapSearchActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector, so inject takes any Object, and nothing here confirms it is a
         * MapSearchActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Only this subcomponent's Factory fits the parameter, and the declared result is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapSearchActivitySubcomponent.Factory builder);
}
