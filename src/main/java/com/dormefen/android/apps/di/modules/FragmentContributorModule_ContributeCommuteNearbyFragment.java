/*
 * Provides an injector subcomponent for CommuteNearbyFragment and publishes its Factory as a
 * wildcard AndroidInjector.Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeCommuteNearbyFragment {
    private FragmentContributorModule_ContributeCommuteNearbyFragment() {
    }

    /**
     * Package-private and abstract: it carries only the mapping from the specific Factory to the
     * general type and is never called as a normal method here.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommuteNearbyFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface CommuteNearbyFragmentSubcomponent extends AndroidInjector<CommuteNearbyFragment> {
        interface Factory extends AndroidInjector.Factory<CommuteNearbyFragment> {
        }
    }
}
