/*
 * Gives CondoDetailsActivity its injector via a @PerActivity subcomponent and that subcomponent's
 * Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.condo.CondoDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for CondoDetailsActivity.
 */

public abstract class ActivityContributorModule_ContributeCondoDetailsActivity {

    /**
     * Private, so this abstract class is not subclassed from outside.
     */
    private ActivityContributorModule_ContributeCondoDetailsActivity() {
    }

    /**
     * Injector subcomponent for CondoDetailsActivity.
     */
    @PerActivity
    public interface CondoDetailsActivitySubcomponent extends AndroidInjector<CondoDetailsActivity> {
        /**
         * create(activity), inherited here, builds the injector for that activity instance.
         */
        interface Factory extends AndroidInjector.Factory<CondoDetailsActivity> {
        }
    }

    /**
     * Abstract; it declares the typed Factory as AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CondoDetailsActivitySubcomponent.Factory builder);
}
