package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for CommercialSearchResultsActivity.
 */
public abstract class ActivityContributorModule_ContributeCommercialSearchResultsActivity {

    private ActivityContributorModule_ContributeCommercialSearchResultsActivity() {
    }

    /**
     * Injector subcomponent for CommercialSearchResultsActivity.
     */
    @PerActivity
    public interface CommercialSearchResultsActivitySubcomponent extends AndroidInjector {
        /**
         * Since AndroidInjector is used raw, inject accepts any Object, and nothing here confirms
         * it is a CommercialSearchResultsActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Takes only CommercialSearchResultsActivitySubcomponent.Factory, and its declared result is a
     * wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommercialSearchResultsActivitySubcomponent.Factory builder);
}
