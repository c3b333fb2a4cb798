/*
 * A subcomponent that injects OverseasDetailsFragment, the factory that builds it, and an abstract
 * method returning that factory as the general AndroidInjector.Factory type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.overseas.OverseasDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeOverseasDetailsFragment {
    private FragmentContributorModule_ContributeOverseasDetailsFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            OverseasDetailsFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface OverseasDetailsFragmentSubcomponent extends AndroidInjector<OverseasDetailsFragment> {
        /**
         * create(fragment) returns a subcomponent bound to that fragment; calling inject on it
         * sets the fragment's members.
         */
        interface Factory extends AndroidInjector.Factory<OverseasDetailsFragment> {
        }
    }
}
