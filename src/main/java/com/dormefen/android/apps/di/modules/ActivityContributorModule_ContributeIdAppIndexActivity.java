/*
 * Supplies IdAppIndexActivity's injector, a @PerActivity subcomponent that its own Factory builds.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.index.IdAppIndexActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for IdAppIndexActivity.
 */
public abstract class ActivityContributorModule_ContributeIdAppIndexActivity {

    /**
     * Private, so only this class itself could extend it.
     */
    private ActivityContributorModule_ContributeIdAppIndexActivity() {
    }

    /**
     * Injector subcomponent for IdAppIndexActivity.
     */
    @PerActivity
    public interface IdAppIndexActivitySubcomponent extends AndroidInjector<IdAppIndexActivity> {
        /**
         * Its inherited create(activity) returns the injector that injects that activity's
         * members.
         */
        interface Factory extends AndroidInjector.Factory<IdAppIndexActivity> {
        }
    }

    /**
     * Abstract; it exposes the typed Factory as AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(IdAppIndexActivitySubcomponent.Factory builder);
}
