/*
 * Supplies AgentCategoryActivity's injector, a @PerActivity subcomponent that is built through its
 * own Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.agents.AgentCategoryActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AgentCategoryActivity.
 */
public abstract class ActivityContributorModule_ContributeAgentCategoryActivity {

    /**
     * Private, so code outside this class cannot subclass this abstract class.
     */
    private ActivityContributorModule_ContributeAgentCategoryActivity() {
    }

    /**
     * Injector subcomponent for AgentCategoryActivity.
     */
    @PerActivity
    public interface AgentCategoryActivitySubcomponent extends AndroidInjector<AgentCategoryActivity> {
        /**
         * Inherits create(activity), which returns an injector tied to that one activity instance.
         */
        interface Factory extends AndroidInjector.Factory<AgentCategoryActivity> {
        }
    }

    /**
     * Abstract; it declares the typed Factory as a wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgentCategoryActivitySubcomponent.Factory builder);
}
