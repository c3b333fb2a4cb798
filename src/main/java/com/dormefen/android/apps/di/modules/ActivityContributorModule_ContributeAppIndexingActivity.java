/*
 * Declares how AppIndexingActivity gets its injector: a @PerActivity subcomponent made by its
 * Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.AppIndexingActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AppIndexingActivity.
 */
public abstract class ActivityContributorModule_ContributeAppIndexingActivity {

    /**
     * Private, so outside code cannot subclass or instantiate this abstract class.
     */
    private ActivityContributorModule_ContributeAppIndexingActivity() {
    }

    /**
     * Injector subcomponent for AppIndexingActivity.
     */
    @PerActivity
    public interface AppIndexingActivitySubcomponent extends AndroidInjector<AppIndexingActivity> {
        /**
         * Its inherited create(activity) returns an injector bound to one activity instance.
         */
        interface Factory extends AndroidInjector.Factory<AppIndexingActivity> {
        }
    }

    /**
     * Abstract; it widens the typed Factory to the wildcard Factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppIndexingActivitySubcomponent.Factory builder);
}
