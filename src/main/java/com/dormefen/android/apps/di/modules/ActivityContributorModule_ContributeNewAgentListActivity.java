/*
 * Supplies NewAgentListActivity's injector, a @PerActivity subcomponent that is made through its
 * own Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.feature.agents.NewAgentListActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for NewAgentListActivity.
 */
public abstract class ActivityContributorModule_ContributeNewAgentListActivity {

    /**
     * Private, so code outside this class cannot subclass or instantiate it.
     */
    private ActivityContributorModule_ContributeNewAgentListActivity() {
    }

    /**
     * Injector subcomponent for NewAgentListActivity.
     */
    @PerActivity
    public interface NewAgentListActivitySubcomponent extends AndroidInjector<NewAgentListActivity> {
        /**
         * create(activity), inherited here, builds the injector that fills that activity's
         * members.
         */
        interface Factory extends AndroidInjector.Factory<NewAgentListActivity> {
        }
    }

    /**
     * Abstract; it declares the agent-list Factory as an AndroidInjector.Factory of any type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewAgentListActivitySubcomponent.Factory builder);
}
