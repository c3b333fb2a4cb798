package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for MortgageActivity.
 */
public abstract class ActivityContributorModule_ContributeMortgageActivity {

    private ActivityContributorModule_ContributeMortgageActivity() {
    }

    /**
     * Injector subcomponent for MortgageActivity.
     */
    @PerActivity
    public interface MortgageActivitySubcomponent extends AndroidInjector {
        /**
         * Because AndroidInjector is raw, inject accepts any Object, and nothing here checks that
         * it is a MortgageActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Accepts only MortgageActivitySubcomponent.Factory, and its declared result is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MortgageActivitySubcomponent.Factory builder);
}
