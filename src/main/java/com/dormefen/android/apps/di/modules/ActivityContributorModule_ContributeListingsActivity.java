/*
 * Provides ListingsActivity's injector, a @PerActivity subcomponent that its nested Factory
 * creates.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.ListingsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ListingsActivity.
 */
public abstract class ActivityContributorModule_ContributeListingsActivity {

    /**
     * Private, so outside code cannot extend this abstract class.
     */
    private ActivityContributorModule_ContributeListingsActivity() {
    }

    /**
     * Injector subcomponent for ListingsActivity.
     */
    @PerActivity
    public interface ListingsActivitySubcomponent extends AndroidInjector<ListingsActivity> {
        /**
         * The inherited create(activity) returns the injector bound to that instance.
         */
        interface Factory extends AndroidInjector.Factory<ListingsActivity> {
        }
    }

    /**
     * Abstract; it exposes the specific Factory as a wildcard-typed Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListingsActivitySubcomponent.Factory builder);
}
