package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for MyAppIndexActivity.
 */
public abstract class ActivityContributorModule_ContributeMyAppIndexActivity {

    private ActivityContributorModule_ContributeMyAppIndexActivity() {
    }

    /**
     * Injector subcomponent for MyAppIndexActivity.
     */
    @PerActivity
    public interface MyAppIndexActivitySubcomponent extends AndroidInjector {
        /**
         * Since AndroidInjector is raw, inject takes any Object, and this interface makes no
         * MyAppIndexActivity check.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Takes only this subcomponent's Factory and is declared to return a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAppIndexActivitySubcomponent.Factory builder);
}
