package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AgentCategoryActivity.
 */
public abstract class ActivityContributorModule_ContributeAgentCategoryActivity {

    private ActivityContributorModule_ContributeAgentCategoryActivity() {
    }

    /**
     * Injector subcomponent for AgentCategoryActivity.
     */
    @PerActivity
    public interface AgentCategoryActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector type lets inject take any Object, so nothing here checks that
         * the instance is an AgentCategoryActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Accepts only this subcomponent's Factory and is declared to yield a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AgentCategoryActivitySubcomponent.Factory builder);
}
