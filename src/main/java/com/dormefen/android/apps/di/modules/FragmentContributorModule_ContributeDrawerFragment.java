/*
 * Sets up a PerFragment injector subcomponent for DrawerFragment and exposes its Factory as a
 * wildcard AndroidInjector.Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.widget.DrawerFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeDrawerFragment {
    private FragmentContributorModule_ContributeDrawerFragment() {
    }

    /**
     * Narrow parameter, wide return type: the method only states that this Factory serves as an
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            DrawerFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface DrawerFragmentSubcomponent extends AndroidInjector<DrawerFragment> {
        interface Factory extends AndroidInjector.Factory<DrawerFragment> {
        }
    }
}
