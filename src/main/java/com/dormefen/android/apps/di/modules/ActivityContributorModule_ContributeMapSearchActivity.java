/*
 * Gives MapSearchActivity an injector via a @PerActivity subcomponent and its Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.condo.MapSearchActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for MapSearchActivity.
 */
public abstract class ActivityContributorModule_ContributeMapSearchActivity {

    /**
     * Private, so this abstract class has no outside subclasses.
     */
    private ActivityContributorModule_ContributeMapSearchActivity() {
    }

    /**
     * Injector subcomponent for MapSearchActivity.
     */
    @PerActivity
    public interface MapSearchActivitySubcomponent extends AndroidInjector<MapSearchActivity> {
        /**
         * Its inherited create(activity) builds the injector for that one activity.
         */
        interface Factory extends AndroidInjector.Factory<MapSearchActivity> {
        }
    }

    /**
     * Abstract; it declares the typed Factory as an AndroidInjector.Factory of any type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapSearchActivitySubcomponent.Factory builder);
}
