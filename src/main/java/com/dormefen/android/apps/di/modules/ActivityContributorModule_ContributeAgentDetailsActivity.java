package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AgentDetailsActivity.
 */
public abstract class ActivityContributorModule_ContributeAgentDetailsActivity {

    private ActivityContributorModule_ContributeAgentDetailsActivity() {
    }

    /**
     * Injector subcomponent for AgentDetailsActivity.
     */
    @PerActivity
    public interface AgentDetailsActivitySubcomponent extends AndroidInjector {
        /**
         * Because AndroidInjector is used raw, inject accepts any Object, not just an
         * AgentDetailsActivity, and checks no type here.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * The parameter is typed to this subcomponent's Factory, and the declared result is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgentDetailsActivitySubcomponent.Factory builder);
}
