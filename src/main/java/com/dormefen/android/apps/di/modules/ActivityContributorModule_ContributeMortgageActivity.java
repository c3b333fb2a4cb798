/*
 * Declares MortgageActivity's injector as a @PerActivity subcomponent created by its Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.feature.mortgage.MortgageActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for MortgageActivity.
 */
public abstract class ActivityContributorModule_ContributeMortgageActivity {

    /**
     * Private, so outside code cannot subclass this abstract holder.
     */
    private ActivityContributorModule_ContributeMortgageActivity() {
    }

    /**
     * Injector subcomponent for MortgageActivity.
     */
    @PerActivity
    public interface MortgageActivitySubcomponent extends AndroidInjector<MortgageActivity> {
        /**
         * create(activity), inherited from AndroidInjector.Factory, builds that instance's
         * injector.
         */
        interface Factory extends AndroidInjector.Factory<MortgageActivity> {
        }
    }

    /**
     * Abstract; it exposes the specific Factory under the wildcard Factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MortgageActivitySubcomponent.Factory builder);
}
