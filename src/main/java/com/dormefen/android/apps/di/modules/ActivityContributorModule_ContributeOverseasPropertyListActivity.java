package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.overseas.OverseasPropertyListActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeOverseasPropertyListActivity {

    /**
     * Private constructor: never instantiated or subclassed, so this class only holds
     * declarations.
     */
    private ActivityContributorModule_ContributeOverseasPropertyListActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverseasPropertyListActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface OverseasPropertyListActivitySubcomponent extends AndroidInjector<OverseasPropertyListActivity> {
        interface Factory extends AndroidInjector.Factory<OverseasPropertyListActivity> {
        }
    }
}
