package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ArticlesPagerActivity.
 */

public abstract class ActivityContributorModule_ContributeArticlesPagerActivity {

    private ActivityContributorModule_ContributeArticlesPagerActivity() {
    }

    /**
     * Injector subcomponent for ArticlesPagerActivity.
     */
    @PerActivity
    public interface ArticlesPagerActivitySubcomponent extends AndroidInjector {
        /**
         * Raw AndroidInjector, so inject accepts any Object, and this interface does not check it
         * for an ArticlesPagerActivity.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Accepts only the ArticlesPagerActivity subcomponent's Factory and is declared to yield a
     * wildcard AndroidInjector.Factory.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticlesPagerActivitySubcomponent.Factory builder);
}
