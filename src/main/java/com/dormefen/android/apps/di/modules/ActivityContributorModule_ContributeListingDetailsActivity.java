/*
 * Supplies ListingDetailsActivity's injector: a @PerActivity subcomponent that is built by its
 * nested Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ListingDetailsActivity.
 */
public abstract class ActivityContributorModule_ContributeListingDetailsActivity {

    /**
     * Private, so this abstract holder is never subclassed from outside.
     */
    private ActivityContributorModule_ContributeListingDetailsActivity() {
    }

    /**
     * Injector subcomponent for ListingDetailsActivity.
     */
    @PerActivity
    public interface ListingDetailsActivitySubcomponent extends AndroidInjector<ListingDetailsActivity> {
        /**
         * Inherits create(activity), which returns an injector tied to that one activity instance.
         */
        interface Factory extends AndroidInjector.Factory<ListingDetailsActivity> {
        }
    }

    /**
     * Abstract; it widens the typed Factory to a wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListingDetailsActivitySubcomponent.Factory builder);
}
