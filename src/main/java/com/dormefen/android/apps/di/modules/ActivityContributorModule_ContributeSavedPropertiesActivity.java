package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeSavedPropertiesActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributeSavedPropertiesActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SavedPropertiesActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface SavedPropertiesActivitySubcomponent extends AndroidInjector<SavedPropertiesActivity> {
        interface Factory extends AndroidInjector.Factory<SavedPropertiesActivity> {
        }
    }
}
