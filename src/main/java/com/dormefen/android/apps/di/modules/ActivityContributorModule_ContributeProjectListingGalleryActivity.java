package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.feature.gallery.GalleryActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeProjectListingGalleryActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributeProjectListingGalleryActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GalleryActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface GalleryActivitySubcomponent extends AndroidInjector<GalleryActivity> {
        interface Factory extends AndroidInjector.Factory<GalleryActivity> {
        }
    }
}
