/*
 * Supplies AutoSuggestActivity's injector, a @PerActivity subcomponent built by its own Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.condo.AutoSuggestActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AutoSuggestActivity.
 */
public abstract class ActivityContributorModule_ContributeAutoSuggestActivity {

    /**
     * Private, so code outside this class cannot extend it.
     */
    private ActivityContributorModule_ContributeAutoSuggestActivity() {
    }

    /**
     * Injector subcomponent for AutoSuggestActivity.
     */
    @PerActivity
    public interface AutoSuggestActivitySubcomponent extends AndroidInjector<AutoSuggestActivity> {
        /**
         * The inherited create(activity) returns an injector whose inject call fills that
         * activity's members.
         */
        interface Factory extends AndroidInjector.Factory<AutoSuggestActivity> {
        }
    }

    /**
     * Abstract; it widens the typed Factory to AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoSuggestActivitySubcomponent.Factory builder);
}
