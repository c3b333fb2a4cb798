package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for CommercialSearchActivity.
 */
public abstract class ActivityContributorModule_ContributeCommercialSearchActivity {

    private ActivityContributorModule_ContributeCommercialSearchActivity() {
    }

    /**
     * Injector subcomponent for CommercialSearchActivity.
     */
    @PerActivity
    public interface CommercialSearchActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector, so inject accepts any Object, and no CommercialSearchActivity type
         * check is made by this interface.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Accepts only the CommercialSearchActivity subcomponent's Factory and is declared to return a
     * wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CommercialSearchActivitySubcomponent.Factory builder);
}
