package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for HiddenPropertyActivity.
 */
public abstract class ActivityContributorModule_ContributeHiddenPropertyActivity {

    private ActivityContributorModule_ContributeHiddenPropertyActivity() {
    }

    /**
     * Injector subcomponent for HiddenPropertyActivity.
     */
    @PerActivity
    public interface HiddenPropertyActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector lets inject accept any Object, and this level makes no
         * HiddenPropertyActivity type check.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Takes only the HiddenPropertyActivity subcomponent's Factory and is declared to return a
     * wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HiddenPropertyActivitySubcomponent.Factory builder);
}
