/*
 * Gives NearbyMapActivity its injector through a @PerActivity subcomponent and its Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.map.NearbyMapActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for NearbyMapActivity.
 */
public abstract class ActivityContributorModule_ContributeNearbyMapActivity {

    /**
     * Private, so this abstract class is not subclassed from outside.
     */
    private ActivityContributorModule_ContributeNearbyMapActivity() {
    }

    /**
     * Injector subcomponent for NearbyMapActivity.
     */
    @PerActivity
    public interface NearbyMapActivitySubcomponent extends AndroidInjector<NearbyMapActivity> {
        /**
         * Its inherited create(activity) yields the injector for that activity.
         */
        interface Factory extends AndroidInjector.Factory<NearbyMapActivity> {
        }
    }

    /**
     * Abstract; it widens the typed Factory to AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NearbyMapActivitySubcomponent.Factory builder);
}
