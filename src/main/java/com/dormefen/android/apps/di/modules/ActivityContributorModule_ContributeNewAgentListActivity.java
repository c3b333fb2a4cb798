package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for NewAgentListActivity.
 */
public abstract class ActivityContributorModule_ContributeNewAgentListActivity {

    private ActivityContributorModule_ContributeNewAgentListActivity() {
    }

    /**
     * Injector subcomponent for NewAgentListActivity.
     */
    @PerActivity
    public interface NewAgentListActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector lets inject take any Object, so no NewAgentListActivity type
         * check happens here.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Typed to accept only the NewAgentListActivity subcomponent's Factory, with a wildcard
     * AndroidInjector.Factory as the declared result.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewAgentListActivitySubcomponent.Factory builder);
}
