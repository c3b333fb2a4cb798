package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AppIndexActivity.
 */
public abstract class ActivityContributorModule_ContributeAppIndexActivity {

    private ActivityContributorModule_ContributeAppIndexActivity() {
    }

    /**
     * Injector subcomponent for AppIndexActivity.
     */
    @PerActivity
    public interface AppIndexActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector lets inject receive any Object, so no AppIndexActivity type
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
     * Takes only AppIndexActivitySubcomponent.Factory and is declared to return a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppIndexActivitySubcomponent.Factory builder);
}
