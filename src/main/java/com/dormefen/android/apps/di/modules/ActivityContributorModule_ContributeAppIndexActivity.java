/*
 * Gives AppIndexActivity an injector through a @PerActivity subcomponent and its Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.index.AppIndexActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AppIndexActivity.
 */
public abstract class ActivityContributorModule_ContributeAppIndexActivity {

    /**
     * Private, so this abstract holder is never extended from outside.
     */
    private ActivityContributorModule_ContributeAppIndexActivity() {
    }

    /**
     * Injector subcomponent for AppIndexActivity.
     */
    @PerActivity
    public interface AppIndexActivitySubcomponent extends AndroidInjector<AppIndexActivity> {
        /**
         * create(activity), inherited from AndroidInjector.Factory, builds the injector for that
         * instance.
         */
        interface Factory extends AndroidInjector.Factory<AppIndexActivity> {
        }
    }

    /**
     * Abstract; it declares the specific Factory as an AndroidInjector.Factory of any type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AppIndexActivitySubcomponent.Factory builder);
}
