/*
 * How NewAgentListFragment is injected: a PerFragment subcomponent, its factory, and an abstract
 * method widening that factory to AndroidInjector.Factory<?>.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.agents.NewAgentListFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeNewAgentListFragment {
    private FragmentContributorModule_ContributeNewAgentListFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            NewAgentListFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface NewAgentListFragmentSubcomponent extends AndroidInjector<NewAgentListFragment> {
        /**
         * Its create(fragment) builds the subcomponent for that one fragment, which then injects
         * it.
         */
        interface Factory extends AndroidInjector.Factory<NewAgentListFragment> {
        }
    }
}
