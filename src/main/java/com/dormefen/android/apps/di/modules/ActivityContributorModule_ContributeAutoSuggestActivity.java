package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for AutoSuggestActivity.
 */
public abstract class ActivityContributorModule_ContributeAutoSuggestActivity {

    private ActivityContributorModule_ContributeAutoSuggestActivity() {
    }

    /**
     * Injector subcomponent for AutoSuggestActivity.
     */
    @PerActivity
    public interface AutoSuggestActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector lets inject accept any Object, so no AutoSuggestActivity type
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
     * Only this subcomponent's Factory is accepted, and the declared result is a wildcard
     * AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoSuggestActivitySubcomponent.Factory builder);
}
