/*
 * Declares the injector subcomponent for HiddenPropertyListFragment, scoped PerFragment, and binds
 * its Factory to AndroidInjector.Factory<?> through an abstract method.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.hiddenproperty.HiddenPropertyListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeHiddenPropertyListFragment {
    /**
     * The private constructor blocks creating or extending this holder from other classes.
     */
    private FragmentContributorModule_ContributeHiddenPropertyListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            HiddenPropertyListFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface HiddenPropertyListFragmentSubcomponent extends AndroidInjector<HiddenPropertyListFragment> {
        interface Factory extends AndroidInjector.Factory<HiddenPropertyListFragment> {
        }
    }
}
