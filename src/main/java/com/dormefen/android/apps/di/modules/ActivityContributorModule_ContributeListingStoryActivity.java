/*
 * Supplies FullScreenStoryActivity's injector as a @PerActivity subcomponent made through its own
 * Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.stories.FullScreenStoryActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for FullScreenStoryActivity.
 */
public abstract class ActivityContributorModule_ContributeListingStoryActivity {

    /**
     * Private, so code outside this class cannot subclass or instantiate it.
     */
    private ActivityContributorModule_ContributeListingStoryActivity() {
    }

    /**
     * Injector subcomponent for FullScreenStoryActivity.
     */
    @PerActivity
    public interface FullScreenStoryActivitySubcomponent extends AndroidInjector<FullScreenStoryActivity> {
        /**
         * create(activity), inherited here, yields the injector that fills that activity's
         * members.
         */
        interface Factory extends AndroidInjector.Factory<FullScreenStoryActivity> {
        }
    }

    /**
     * Abstract; it declares the story-activity Factory as AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenStoryActivitySubcomponent.Factory builder);
}
