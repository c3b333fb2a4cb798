package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.overseas.OverseasFilterActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeOverseasFilterActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributeOverseasFilterActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OverseasFilterActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface OverseasFilterActivitySubcomponent extends AndroidInjector<OverseasFilterActivity> {
        interface Factory extends AndroidInjector.Factory<OverseasFilterActivity> {
        }
    }
}
