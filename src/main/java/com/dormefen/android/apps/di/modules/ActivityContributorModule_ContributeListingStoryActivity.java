package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for FullScreenStoryActivity.
 */
public abstract class ActivityContributorModule_ContributeListingStoryActivity {

    private ActivityContributorModule_ContributeListingStoryActivity() {
    }

    /**
     * Injector subcomponent for FullScreenStoryActivity.
     */
    @PerActivity
    public interface FullScreenStoryActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector lets inject take any Object, so no FullScreenStoryActivity type
         * check happens here.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Takes FullScreenStoryActivitySubcomponent's Factory, even though this class is named for
     * ListingStoryActivity, and declares a wildcard result.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FullScreenStoryActivitySubcomponent.Factory builder);
}
