/*
 * Supplies AgentDetailsActivity's injector, a @PerActivity subcomponent that its nested Factory
 * creates.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AgentDetailsActivity.
 */
public abstract class ActivityContributorModule_ContributeAgentDetailsActivity {

    /**
     * Private constructor; together with abstract, it leaves the class with no instances from
     * outside code.
     */
    private ActivityContributorModule_ContributeAgentDetailsActivity() {
    }

    /**
     * Injector subcomponent for AgentDetailsActivity.
     */
    @PerActivity
    public interface AgentDetailsActivitySubcomponent extends AndroidInjector<AgentDetailsActivity> {
        /**
         * The inherited create(activity) yields the injector whose inject call fills that
         * activity's members.
         */
        interface Factory extends AndroidInjector.Factory<AgentDetailsActivity> {
        }
    }

    /**
     * Abstract; it exposes the typed Factory under the wildcard Factory type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgentDetailsActivitySubcomponent.Factory builder);
}
