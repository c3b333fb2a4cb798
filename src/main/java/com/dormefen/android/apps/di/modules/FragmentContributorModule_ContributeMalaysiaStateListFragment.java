/*
 * How a MalaysiaStateListFragment gets its members injected: a subcomponent extending
 * AndroidInjector for that fragment, plus its factory and an abstract method that widens the
 * factory's type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaStateListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeMalaysiaStateListFragment {
    private FragmentContributorModule_ContributeMalaysiaStateListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MalaysiaStateListFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface MalaysiaStateListFragmentSubcomponent extends AndroidInjector<MalaysiaStateListFragment> {
        /**
         * Adds nothing to AndroidInjector.Factory; the type argument alone ties it to
         * MalaysiaStateListFragment.
         */
        interface Factory extends AndroidInjector.Factory<MalaysiaStateListFragment> {
        }
    }
}
