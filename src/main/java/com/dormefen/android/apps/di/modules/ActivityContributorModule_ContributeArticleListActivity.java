package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ArticleListActivity.
 */

public abstract class ActivityContributorModule_ContributeArticleListActivity {

    private ActivityContributorModule_ContributeArticleListActivity() {
    }

    /**
     * Injector subcomponent for ArticleListActivity.
     */
    @PerActivity
    public interface ArticleListActivitySubcomponent extends AndroidInjector {
        /**
         * The raw AndroidInjector type means inject accepts any Object, and no ArticleListActivity
         * check is made here.
         */
        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {
            @Override
            AndroidInjector create(Object instance);
        }
    }

    /**
     * Typed to take only ArticleListActivitySubcomponent.Factory, with a wildcard
     * AndroidInjector.Factory as the declared result.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticleListActivitySubcomponent.Factory builder);
}
