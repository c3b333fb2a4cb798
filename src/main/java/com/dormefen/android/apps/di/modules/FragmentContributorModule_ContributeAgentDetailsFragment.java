/*
 * Gives AgentDetailsFragment a dedicated injector subcomponent; the abstract method presents that
 * subcomponent's Factory as a wildcard AndroidInjector.Factory, from which an injector for one
 * fragment is created.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerFragment;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class FragmentContributorModule_ContributeAgentDetailsFragment {
    /**
     * The private constructor keeps other classes from creating or extending this holder.
     */
    private FragmentContributorModule_ContributeAgentDetailsFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AgentDetailsFragmentSubcomponent.Factory builder);

    @PerFragment
    public interface AgentDetailsFragmentSubcomponent extends AndroidInjector<AgentDetailsFragment> {
        interface Factory extends AndroidInjector.Factory<AgentDetailsFragment> {
        }
    }
}
