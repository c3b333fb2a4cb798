/*
 * Connects GalleryImageFragment to its own injector subcomponent and publishes the subcomponent's
 * Factory under the wildcard AndroidInjector.Factory type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryImageFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeGalleryImageFragment {
    private FragmentContributorModule_ContributeGalleryImageFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            GalleryImageFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface GalleryImageFragmentSubcomponent extends AndroidInjector<GalleryImageFragment> {
        /**
         * Declares no methods of its own; create(GalleryImageFragment) comes from
         * AndroidInjector.Factory.
         */
        interface Factory extends AndroidInjector.Factory<GalleryImageFragment> {
        }
    }
}
