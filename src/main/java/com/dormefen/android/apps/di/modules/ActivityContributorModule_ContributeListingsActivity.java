package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ListingsActivity.
 */
public abstract class ActivityContributorModule_ContributeListingsActivity {

    private ActivityContributorModule_ContributeListingsActivity() {
    }

    /**
     * Injector subcomponent for ListingsActivity.
     */
    @PerActivity
    public interface ListingsActivitySubcomponent extends AndroidInjector {
        /**
         * Since AndroidInjector is raw, inject accepts any Object, and this interface makes no
         * ListingsActivity check.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Accepts only ListingsActivitySubcomponent.Factory, and the declared return is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListingsActivitySubcomponent.Factory builder);
}
