/*
 * Provides the injection declarations for MrtSearchFragment: a scoped subcomponent, its factory,
 * and an abstract method whose return type generalises that factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeMrtSearchFragment {
    private FragmentContributorModule_ContributeMrtSearchFragment() {
    }

    /**
     * Takes the MrtSearchFragment factory and is typed to return it as an AndroidInjector.Factory
     * of any type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MrtSearchFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface MrtSearchFragmentSubcomponent extends AndroidInjector<MrtSearchFragment> {
        interface Factory extends AndroidInjector.Factory<MrtSearchFragment> {
        }
    }
}
