/*
 * A Dagger subcomponent that injects a LocationOptionsFragment, a factory for it, and an abstract
 * method relating that factory to the general AndroidInjector.Factory type.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.locationsearch.options.LocationOptionsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeLocationOptionsFragment {
    private FragmentContributorModule_ContributeLocationOptionsFragment() {
    }

    /**
     * The parameter is the fragment-specific factory; the return type widens it to
     * AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            LocationOptionsFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface LocationOptionsFragmentSubcomponent extends AndroidInjector<LocationOptionsFragment> {
        interface Factory extends AndroidInjector.Factory<LocationOptionsFragment> {
        }
    }
}
