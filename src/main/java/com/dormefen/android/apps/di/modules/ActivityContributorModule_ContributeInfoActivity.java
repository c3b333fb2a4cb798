/*
 * Gives InfoActivity an injector through a @PerActivity subcomponent and its Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.feature.info.InfoActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for InfoActivity.
 */
public abstract class ActivityContributorModule_ContributeInfoActivity {

    /**
     * Private, so outside code cannot subclass this abstract class.
     */
    private ActivityContributorModule_ContributeInfoActivity() {
    }

    /**
     * Injector subcomponent for InfoActivity.
     */
    @PerActivity
    public interface InfoActivitySubcomponent extends AndroidInjector<InfoActivity> {
        /**
         * The inherited create(activity) builds the injector for that instance.
         */
        interface Factory extends AndroidInjector.Factory<InfoActivity> {
        }
    }

    /**
     * Abstract; it declares the specific Factory under the wildcard Factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoActivitySubcomponent.Factory builder);
}
