/*
 * Supplies CommercialSearchResultsActivity's injector: a @PerActivity subcomponent that is built
 * through its nested Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.feature.searchlistings.CommercialSearchResultsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for CommercialSearchResultsActivity.
 */
public abstract class ActivityContributorModule_ContributeCommercialSearchResultsActivity {

    /**
     * Private, so only this class itself could extend this abstract type, and code outside it
     * cannot.
     */
    private ActivityContributorModule_ContributeCommercialSearchResultsActivity() {
    }

    /**
     * Injector subcomponent for CommercialSearchResultsActivity.
     */
    @PerActivity
    public interface CommercialSearchResultsActivitySubcomponent extends AndroidInjector<CommercialSearchResultsActivity> {
        /**
         * The inherited create(activity) yields the injector that injects members into that one
         * activity instance.
         */
        interface Factory extends AndroidInjector.Factory<CommercialSearchResultsActivity> {
        }
    }

    /**
     * Abstract; it widens the results-activity Factory to the wildcard AndroidInjector.Factory
     * type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommercialSearchResultsActivitySubcomponent.Factory builder);
}
