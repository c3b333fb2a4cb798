/*
 * Provides an injector subcomponent for MoreFilterTabFragment; the abstract method hands its
 * Factory out as AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.filters.MoreFilterTabFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeFilterPageFragment {
    private FragmentContributorModule_ContributeFilterPageFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MoreFilterTabFragmentSubcomponent.Factory builder);

    /**
     * PerFragment-scoped bindings get one instance per subcomponent, which injects a single
     * MoreFilterTabFragment through the inherited inject method.
     */
    @PerFragment
    public interface MoreFilterTabFragmentSubcomponent extends AndroidInjector<MoreFilterTabFragment> {
        interface Factory extends AndroidInjector.Factory<MoreFilterTabFragment> {
        }
    }
}
