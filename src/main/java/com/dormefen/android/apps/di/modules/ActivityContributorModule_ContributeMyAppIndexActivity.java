/*
 * Provides MyAppIndexActivity's injector: a @PerActivity subcomponent built through its nested
 * Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.index.MyAppIndexActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for MyAppIndexActivity.
 */
public abstract class ActivityContributorModule_ContributeMyAppIndexActivity {

    /**
     * Private, so only this class itself could extend it.
     */
    private ActivityContributorModule_ContributeMyAppIndexActivity() {
    }

    /**
     * Injector subcomponent for MyAppIndexActivity.
     */
    @PerActivity
    public interface MyAppIndexActivitySubcomponent extends AndroidInjector<MyAppIndexActivity> {
        /**
         * The inherited create(activity) returns an injector bound to that one instance.
         */
        interface Factory extends AndroidInjector.Factory<MyAppIndexActivity> {
        }
    }

    /**
     * Abstract; it declares the typed Factory as a wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAppIndexActivitySubcomponent.Factory builder);
}
