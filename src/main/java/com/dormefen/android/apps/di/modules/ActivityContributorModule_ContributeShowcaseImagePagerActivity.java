package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.photos.ShowcaseImagePagerActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeShowcaseImagePagerActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributeShowcaseImagePagerActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShowcaseImagePagerActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface ShowcaseImagePagerActivitySubcomponent extends AndroidInjector<ShowcaseImagePagerActivity> {
        interface Factory extends AndroidInjector.Factory<ShowcaseImagePagerActivity> {
        }
    }
}
