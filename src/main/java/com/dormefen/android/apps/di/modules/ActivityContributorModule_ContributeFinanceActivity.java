package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for FinanceActivity.
 */
public abstract class ActivityContributorModule_ContributeFinanceActivity {

    private ActivityContributorModule_ContributeFinanceActivity() {
    }

    /**
     * Injector subcomponent for FinanceActivity.
     */
    @PerActivity
    public interface FinanceActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector, so inject takes any Object, and nothing here checks that it is a
         * FinanceActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Accepts only FinanceActivitySubcomponent.Factory, and the declared result is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinanceActivitySubcomponent.Factory builder);
}
