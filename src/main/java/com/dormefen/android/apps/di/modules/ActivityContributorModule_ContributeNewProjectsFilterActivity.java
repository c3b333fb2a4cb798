package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.newprojects.NewProjectsFilterActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeNewProjectsFilterActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributeNewProjectsFilterActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewProjectsFilterActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface NewProjectsFilterActivitySubcomponent extends AndroidInjector<NewProjectsFilterActivity> {
        interface Factory extends AndroidInjector.Factory<NewProjectsFilterActivity> {
        }
    }
}
