/*
 * A subcomponent and factory that inject MastheadFragment, plus an abstract method typed from that
 * factory to AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.dashboard.MastheadFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeMastheadFragment {
    private FragmentContributorModule_ContributeMastheadFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MastheadFragmentSubcomponent.Factory builder);

    /**
     * inject(fragment) on this subcomponent sets the fragment's injected members.
     */
    @PerFragment
    public interface MastheadFragmentSubcomponent extends AndroidInjector<MastheadFragment> {
        interface Factory extends AndroidInjector.Factory<MastheadFragment> {
        }
    }
}
