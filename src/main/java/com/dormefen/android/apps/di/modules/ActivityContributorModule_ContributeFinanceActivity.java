/*
 * Declares FinanceActivity's injector as a @PerActivity subcomponent made by its Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.finance.FinanceActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for FinanceActivity.
 */
public abstract class ActivityContributorModule_ContributeFinanceActivity {

    /**
     * Private, so code outside this class cannot subclass this abstract class.
     */
    private ActivityContributorModule_ContributeFinanceActivity() {
    }

    /**
     * Injector subcomponent for FinanceActivity.
     */
    @PerActivity
    public interface FinanceActivitySubcomponent extends AndroidInjector<FinanceActivity> {
        /**
         * The inherited create(activity) returns an injector for that single instance.
         */
        interface Factory extends AndroidInjector.Factory<FinanceActivity> {
        }
    }

    /**
     * Abstract; it widens the typed Factory to a wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FinanceActivitySubcomponent.Factory builder);
}
