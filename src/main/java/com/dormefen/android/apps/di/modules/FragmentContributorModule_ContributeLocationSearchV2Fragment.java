/*
 * Injection setup for LocationSearchV2Fragment: a per-fragment subcomponent, its factory, and an
 * abstract method that offers that factory as an AndroidInjector.Factory of any type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.locationsearch.LocationSearchV2Fragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeLocationSearchV2Fragment {
    private FragmentContributorModule_ContributeLocationSearchV2Fragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationSearchV2FragmentSubcomponent.Factory builder);

    @PerFragment
    public interface LocationSearchV2FragmentSubcomponent extends AndroidInjector<LocationSearchV2Fragment> {
        /**
         * create(fragment) on this factory builds a new subcomponent bound to that fragment
         * instance.
         */
        interface Factory extends AndroidInjector.Factory<LocationSearchV2Fragment> {
        }
    }
}
