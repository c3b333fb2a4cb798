/*
 * Declares an injector subcomponent for CountrySwitcherDialogFragment, scoped PerFragment, and
 * binds the subcomponent's Factory to the general AndroidInjector.Factory type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeCountrySwitcherDialogFragment {
    /**
     * The constructor is private and the class abstract, so the class serves only as a container
     * for these declarations.
     */
    private FragmentContributorModule_ContributeCountrySwitcherDialogFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            CountrySwitcherDialogFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface CountrySwitcherDialogFragmentSubcomponent extends AndroidInjector<CountrySwitcherDialogFragment> {
        interface Factory extends AndroidInjector.Factory<CountrySwitcherDialogFragment> {
        }
    }
}
