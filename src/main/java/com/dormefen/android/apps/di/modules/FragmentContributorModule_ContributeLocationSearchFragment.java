/*
 * Holds the injection setup for LocationSearchFragment: a subcomponent that sets the fragment's
 * injected members, its factory, and an abstract method exposing that factory as a wildcard
 * AndroidInjector.Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeLocationSearchFragment {
    /**
     * Private, so the class is never created; it only carries declarations.
     */
    private FragmentContributorModule_ContributeLocationSearchFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationSearchFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface LocationSearchFragmentSubcomponent extends AndroidInjector<LocationSearchFragment> {
        interface Factory extends AndroidInjector.Factory<LocationSearchFragment> {
        }
    }
}
