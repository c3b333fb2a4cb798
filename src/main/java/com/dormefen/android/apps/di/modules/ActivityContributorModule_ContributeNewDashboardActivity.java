package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for NewDashboardActivity.
 */
public abstract class ActivityContributorModule_ContributeNewDashboardActivity {

    private ActivityContributorModule_ContributeNewDashboardActivity() {
    }

    /**
     * Injector subcomponent for NewDashboardActivity.
     */
    @PerActivity
    public interface NewDashboardActivitySubcomponent extends AndroidInjector {
        /**
         * Because AndroidInjector is used raw, inject accepts any Object, and nothing here checks
         * for a NewDashboardActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Accepts only NewDashboardActivitySubcomponent.Factory and is declared to yield a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewDashboardActivitySubcomponent.Factory builder);
}
