/*
 * Provides ArticleListActivity's injector as a @PerActivity subcomponent that its own Factory
 * builds.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.news.ArticleListActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ArticleListActivity.
 */

public abstract class ActivityContributorModule_ContributeArticleListActivity {

    /**
     * Private constructor, so only this class itself could extend it.
     */
    private ActivityContributorModule_ContributeArticleListActivity() {
    }

    /**
     * Injector subcomponent for ArticleListActivity.
     */
    @PerActivity
    public interface ArticleListActivitySubcomponent extends AndroidInjector<ArticleListActivity> {
        /**
         * The inherited create(activity) makes the injector that injects that activity's members.
         */
        interface Factory extends AndroidInjector.Factory<ArticleListActivity> {
        }
    }

    /**
     * Abstract; it declares the subcomponent Factory as AndroidInjector.Factory<?>.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticleListActivitySubcomponent.Factory builder);
}
