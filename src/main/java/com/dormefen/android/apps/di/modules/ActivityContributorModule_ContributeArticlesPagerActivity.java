/*
 * Supplies ArticlesPagerActivity's injector: a @PerActivity subcomponent created through its
 * nested Factory.
 */
package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.news.ArticlesPagerActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger module for ArticlesPagerActivity.
 */

public abstract class ActivityContributorModule_ContributeArticlesPagerActivity {

    /**
     * Private, so outside code cannot subclass this abstract class.
     */
    private ActivityContributorModule_ContributeArticlesPagerActivity() {
    }

    /**
     * Injector subcomponent for ArticlesPagerActivity.
     */
    @PerActivity
    public interface ArticlesPagerActivitySubcomponent extends AndroidInjector<ArticlesPagerActivity> {
        /**
         * create(activity), inherited here, builds the injector for that single activity instance.
         */
        interface Factory extends AndroidInjector.Factory<ArticlesPagerActivity> {
        }
    }

    /**
     * Abstract; it exposes the typed Factory as a Factory of wildcard type.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ArticlesPagerActivitySubcomponent.Factory builder);
}
