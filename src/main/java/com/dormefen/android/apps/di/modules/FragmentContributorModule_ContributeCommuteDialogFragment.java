/*
 * Registers an injector subcomponent for CommuteAddFragment; the abstract method hands its Factory
 * out as a wildcard AndroidInjector.Factory so it can be used without naming the fragment type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeCommuteDialogFragment {
    private FragmentContributorModule_ContributeCommuteDialogFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CommuteAddFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface CommuteAddFragmentSubcomponent extends AndroidInjector<CommuteAddFragment> {
        /**
         * Adds no methods: the inherited create takes one CommuteAddFragment and returns the
         * injector for it.
         */
        interface Factory extends AndroidInjector.Factory<CommuteAddFragment> {
        }
    }
}
