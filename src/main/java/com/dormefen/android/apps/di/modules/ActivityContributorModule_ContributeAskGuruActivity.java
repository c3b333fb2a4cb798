/*
 * Gives AskGuruActivity an injector through a @PerActivity subcomponent and its Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.askguru.AskGuruActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AskGuruActivity.
 */

public abstract class ActivityContributorModule_ContributeAskGuruActivity {

    /**
     * Private, so this abstract class has no outside subclasses or instances.
     */
    private ActivityContributorModule_ContributeAskGuruActivity() {
    }

    /**
     * Injector subcomponent for AskGuruActivity.
     */
    @PerActivity
    public interface AskGuruActivitySubcomponent extends AndroidInjector<AskGuruActivity> {
        /**
         * Inherits create(activity), which returns the injector for that activity.
         */
        interface Factory extends AndroidInjector.Factory<AskGuruActivity> {
        }
    }

    /**
     * Abstract; it declares the specific Factory under the wildcard Factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AskGuruActivitySubcomponent.Factory builder);
}
