/*
 * A subcomponent for injecting NearbyMapFragment and its factory, with an abstract method relating
 * the factory to AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.map.NearbyMapFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeNearbyMapFragment {
    /**
     * The private constructor keeps the class from being created; it only holds declarations.
     */
    private FragmentContributorModule_ContributeNearbyMapFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NearbyMapFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface NearbyMapFragmentSubcomponent extends AndroidInjector<NearbyMapFragment> {
        interface Factory extends AndroidInjector.Factory<NearbyMapFragment> {
        }
    }
}
