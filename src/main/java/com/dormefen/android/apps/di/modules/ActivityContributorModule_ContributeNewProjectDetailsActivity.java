package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeNewProjectDetailsActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributeNewProjectDetailsActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewProjectDetailsActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface NewProjectDetailsActivitySubcomponent extends AndroidInjector<NewProjectDetailsActivity> {
        interface Factory extends AndroidInjector.Factory<NewProjectDetailsActivity> {
        }
    }
}
