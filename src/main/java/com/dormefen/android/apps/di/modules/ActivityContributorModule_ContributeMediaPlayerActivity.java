/*
 * Supplies MediaPlayerActivity's injector, a @PerActivity subcomponent that its own Factory
 * builds.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.photos.MediaPlayerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for MediaPlayerActivity.
 */
public abstract class ActivityContributorModule_ContributeMediaPlayerActivity {

    /**
     * Private, so code outside this class cannot subclass it.
     */
    private ActivityContributorModule_ContributeMediaPlayerActivity() {
    }

    /**
     * Injector subcomponent for MediaPlayerActivity.
     */
    @PerActivity
    public interface MediaPlayerActivitySubcomponent extends AndroidInjector<MediaPlayerActivity> {
        /**
         * Inherits create(activity), which returns the injector whose inject call fills that
         * activity's members.
         */
        interface Factory extends AndroidInjector.Factory<MediaPlayerActivity> {
        }
    }

    /**
     * Abstract; it widens the typed Factory to AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MediaPlayerActivitySubcomponent.Factory builder);
}
