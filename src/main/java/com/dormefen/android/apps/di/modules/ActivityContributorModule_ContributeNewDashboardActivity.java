/*
 * Supplies NewDashboardActivity's injector: a @PerActivity subcomponent that is created by its
 * nested Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.dashboard.NewDashboardActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for NewDashboardActivity.
 */
public abstract class ActivityContributorModule_ContributeNewDashboardActivity {

    /**
     * Private, so outside code cannot extend this abstract class.
     */
    private ActivityContributorModule_ContributeNewDashboardActivity() {
    }

    /**
     * Injector subcomponent for NewDashboardActivity.
     */
    @PerActivity
    public interface NewDashboardActivitySubcomponent extends AndroidInjector<NewDashboardActivity> {
        /**
         * Inherits create(activity), which returns an injector tied to that single activity
         * instance.
         */
        interface Factory extends AndroidInjector.Factory<NewDashboardActivity> {
        }
    }

    /**
     * Abstract; it exposes the dashboard Factory as a wildcard-typed AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewDashboardActivitySubcomponent.Factory builder);
}
