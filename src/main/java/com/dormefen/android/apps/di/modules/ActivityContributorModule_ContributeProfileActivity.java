package com.dormefen.android.apps.di.modules;

import com.dormefen.android.apps.di.scopes.PerActivity;
import com.dormefen.android.apps.ui.profile.ProfileActivity;

import dagger.android.AndroidInjector;

// This module is abstract class because it's contains only binding methods
public abstract class ActivityContributorModule_ContributeProfileActivity {

    /**
     * Private constructor: never instantiated or subclassed, so it only holds declarations.
     */
    private ActivityContributorModule_ContributeProfileActivity() {}

    // bind Subcomponent builder for activity
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Factory builder);

    // Scope this Subcomponent to Activity scope
    @PerActivity
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        interface Factory extends AndroidInjector.Factory<ProfileActivity> {
        }
    }
}
