package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for InfoActivity.
 */
public abstract class ActivityContributorModule_ContributeInfoActivity {

    private ActivityContributorModule_ContributeInfoActivity() {
    }

    /**
     * Injector subcomponent for InfoActivity.
     */
    @PerActivity
    public interface InfoActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector, so inject takes any Object, with no InfoActivity check made here.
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
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InfoActivitySubcomponent.Factory builder);
}
