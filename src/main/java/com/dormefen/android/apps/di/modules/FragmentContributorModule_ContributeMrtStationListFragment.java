/*
 * The subcomponent that injects MrtStationListFragment, its factory, and an abstract method that
 * presents the factory as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtStationListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeMrtStationListFragment {
    private FragmentContributorModule_ContributeMrtStationListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MrtStationListFragmentSubcomponent.Factory builder);

    /**
     * Each subcomponent instance serves one fragment; bindings in the PerFragment scope are shared
     * only within it.
     */
    @PerFragment
    public interface MrtStationListFragmentSubcomponent extends AndroidInjector<MrtStationListFragment> {
        interface Factory extends AndroidInjector.Factory<MrtStationListFragment> {
        }
    }
}
