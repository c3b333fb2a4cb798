/*
 * Provides CommercialSearchActivity's injector, a @PerActivity subcomponent that is made through
 * its own Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.search.CommercialSearchActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for CommercialSearchActivity.
 */
public abstract class ActivityContributorModule_ContributeCommercialSearchActivity {

    /**
     * Private constructor, so outside code cannot subclass or instantiate this abstract class.
     */
    private ActivityContributorModule_ContributeCommercialSearchActivity() {
    }

    /**
     * Injector subcomponent for CommercialSearchActivity.
     */
    @PerActivity
    public interface CommercialSearchActivitySubcomponent extends AndroidInjector<CommercialSearchActivity> {
        /**
         * Its inherited create(activity) returns the injector bound to that activity instance.
         */
        interface Factory extends AndroidInjector.Factory<CommercialSearchActivity> {
        }
    }

    /**
     * Abstract; it declares the typed Factory as an AndroidInjector.Factory of any type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommercialSearchActivitySubcomponent.Factory builder);
}
