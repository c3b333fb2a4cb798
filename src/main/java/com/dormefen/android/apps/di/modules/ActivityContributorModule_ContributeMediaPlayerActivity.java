package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for MediaPlayerActivity.
 */
public abstract class ActivityContributorModule_ContributeMediaPlayerActivity {

    private ActivityContributorModule_ContributeMediaPlayerActivity() {
    }

    /**
     * Injector subcomponent for MediaPlayerActivity.
     */
    @PerActivity
    public interface MediaPlayerActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector type lets inject accept any Object, with no MediaPlayerActivity
         * check made at this level.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Typed to take only MediaPlayerActivitySubcomponent.Factory and to yield a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MediaPlayerActivitySubcomponent.Factory builder);
}
