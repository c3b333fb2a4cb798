/*
 * Declares the injector subcomponent for LocationMapFragment and widens its Factory to a wildcard
 * AndroidInjector.Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.map.LocationMapFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeLocationMapFragment {
    private FragmentContributorModule_ContributeLocationMapFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationMapFragmentSubcomponent.Factory builder);

    /**
     * Scoped bindings inside this subcomponent are kept once for each LocationMapFragment
     * injector.
     */
    @PerFragment
    public interface LocationMapFragmentSubcomponent extends AndroidInjector<LocationMapFragment> {
        interface Factory extends AndroidInjector.Factory<LocationMapFragment> {
        }
    }
}
