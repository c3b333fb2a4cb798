/*
 * Supplies ContentCardActivity's injector, a @PerActivity subcomponent built by its own Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.contentcard.ContentCardActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ContentCardActivity.
 */

public abstract class ActivityContributorModule_ContributeContentCardActivity {

    /**
     * Private, so outside code cannot subclass this abstract holder.
     */
    private ActivityContributorModule_ContributeContentCardActivity() {
    }

    /**
     * Injector subcomponent for ContentCardActivity.
     */
    @PerActivity
    public interface ContentCardActivitySubcomponent extends AndroidInjector<ContentCardActivity> {
        /**
         * Inherits create(activity), which returns the injector whose inject call fills that
         * activity's members.
         */
        interface Factory extends AndroidInjector.Factory<ContentCardActivity> {
        }
    }

    /**
     * Abstract; it exposes the specific Factory under the wildcard type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ContentCardActivitySubcomponent.Factory builder);
}
