package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ListingDetailsActivity.
 */
public abstract class ActivityContributorModule_ContributeListingDetailsActivity {

    private ActivityContributorModule_ContributeListingDetailsActivity() {
    }

    /**
     * Injector subcomponent for ListingDetailsActivity.
     */
    @PerActivity
    public interface ListingDetailsActivitySubcomponent extends AndroidInjector {
        /**
         * Because AndroidInjector is used raw, inject accepts any Object, and nothing here checks
         * for a ListingDetailsActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Typed to take only ListingDetailsActivitySubcomponent.Factory, with a wildcard
     * AndroidInjector.Factory as the declared result.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListingDetailsActivitySubcomponent.Factory builder);
}
