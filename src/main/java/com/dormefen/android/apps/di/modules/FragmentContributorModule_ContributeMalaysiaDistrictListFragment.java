/*
 * Sets up injection of MalaysiaDistrictListFragment through its own subcomponent, whose factory
 * goes to an abstract method returning the general AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.ui.locationsearch.malaysiageo.MalaysiaDistrictListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeMalaysiaDistrictListFragment {
    private FragmentContributorModule_ContributeMalaysiaDistrictListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MalaysiaDistrictListFragmentSubcomponent.Factory builder);

    /**
     * Under the PerFragment scope, bindings of that scope are made once per subcomponent, so once
     * per injected fragment.
     */
    @PerFragment
    public interface MalaysiaDistrictListFragmentSubcomponent extends AndroidInjector<MalaysiaDistrictListFragment> {
        interface Factory extends AndroidInjector.Factory<MalaysiaDistrictListFragment> {
        }
    }
}
