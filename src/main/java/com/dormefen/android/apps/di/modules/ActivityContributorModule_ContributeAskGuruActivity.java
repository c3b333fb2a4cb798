package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AskGuruActivity.
 */

public abstract class ActivityContributorModule_ContributeAskGuruActivity {

    private ActivityContributorModule_ContributeAskGuruActivity() {
    }

    /**
     * Injector subcomponent for AskGuruActivity.
     */
    @PerActivity
    public interface AskGuruActivitySubcomponent extends AndroidInjector {
        /**
         * Since AndroidInjector is raw, inject takes any Object, and nothing here checks for an
         * AskGuruActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Takes only AskGuruActivitySubcomponent.Factory, and its declared return type is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AskGuruActivitySubcomponent.Factory builder);
}
