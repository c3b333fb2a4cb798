package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.overseas.ProjectFilterActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeProjectFilterActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributeProjectFilterActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProjectFilterActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface ProjectFilterActivitySubcomponent extends AndroidInjector<ProjectFilterActivity> {
        interface Factory extends AndroidInjector.Factory<ProjectFilterActivity> {
        }
    }
}
