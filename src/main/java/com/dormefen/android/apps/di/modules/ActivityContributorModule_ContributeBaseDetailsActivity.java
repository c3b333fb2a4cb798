/*
 * Declares BaseDetailsActivity's injector as a @PerActivity subcomponent that its nested Factory
 * creates.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.BaseDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for BaseDetailsActivity.
 */

public abstract class ActivityContributorModule_ContributeBaseDetailsActivity {

    /**
     * Private, so this abstract holder is never subclassed from outside.
     */
    private ActivityContributorModule_ContributeBaseDetailsActivity() {
    }

    /**
     * Injector subcomponent for BaseDetailsActivity.
     */
    @PerActivity
    public interface BaseDetailsActivitySubcomponent extends AndroidInjector<BaseDetailsActivity> {
        /**
         * create(activity), inherited from AndroidInjector.Factory, builds the injector for one
         * instance.
         */
        interface Factory extends AndroidInjector.Factory<BaseDetailsActivity> {
        }
    }

    /**
     * Abstract; it exposes the specific Factory as a wildcard-typed Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseDetailsActivitySubcomponent.Factory builder);
}
