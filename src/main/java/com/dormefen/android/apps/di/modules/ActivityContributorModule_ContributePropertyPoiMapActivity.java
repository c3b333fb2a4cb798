package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.map.PropertyPoiMapActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributePropertyPoiMapActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributePropertyPoiMapActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PropertyPoiMapActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface PropertyPoiMapActivitySubcomponent extends AndroidInjector<PropertyPoiMapActivity> {
        interface Factory extends AndroidInjector.Factory<PropertyPoiMapActivity> {
        }
    }
}
